/*
 * Dialog with two wheels for choosing a province and then one of its cities, reporting the pair
 * through OnAddressSelectListener when the top bar is tapped. On creation it reads city.json from
 * the assets and parses it into a province list and a map from province to city names. It then
 * positions both wheels from selectedProvince and selectedCity. The wheel listeners in this
 * package write into the package-private fields: a province change refills cityList and swaps in a
 * new cityAdapter, and a city change updates selectedCity. setSelection has to be called before
 * the dialog is first shown for onCreate to use its values.
 */
package com.dorveto.ui.wheel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorveto.R;
import com.dorveto.ui.wheel.widget.adapters.AbstractWheelAdapter;
import com.dorveto.ui.wheel.widget.views.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @TODO 选择地址弹框
 */
public class ChangeAddressDialog extends Dialog implements android.view.View.OnClickListener {

	private WheelView provinceWheel;// 省份选择器
	WheelView cityWheel;// 地域选择器
	private View provinceLayout;// 布局
	private View childLayout;// 布局
	private OnAddressSelectListener listener;// 操作接口
	AddressWheelAdapter provinceAdapter;// 省份适配器
	AddressWheelAdapter cityAdapter;// 城市适配器
	private RelativeLayout topLayout;

	Context context;// 上下文
	private JSONObject cityJson;// 城市Json
	private String[] provinces;// 省份

	/**
	 * Keyed by province name; a province whose JSON entry has no readable c array gets no entry,
	 * so a lookup for it returns null.
	 */
	Map<String, String[]> cityMap = new HashMap<String, String[]>();// 地区列表

	private ArrayList<String> provinceList = new ArrayList<String>();// 省份列表
	/**
	 * Held by reference by cityAdapter; updateCities clears and refills this same list object.
	 */
	ArrayList<String> cityList = new ArrayList<String>();// 城市列表

	/**
	 * Starting choices, replaced by setSelection, by the wheel listeners and by the fallbacks in
	 * provinceIndex, cityIndex and updateCities.
	 */
	String selectedProvince = "四川";
	String selectedCity = "成都";

	int selectedTextSize = 24;// 选中的字号
	int normalTextSize = 14;// 默认字号

	/**
	 * @TODO 构造方法
	 * @param context
	 *            ：上下文
	 */
	public ChangeAddressDialog(Context context) {

		super(context, R.style.ShareDialog);
		this.context = context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myinfo_changeaddress);

		provinceWheel = (WheelView) findViewById(R.id.wv_address_province);
		cityWheel = (WheelView) findViewById(R.id.wv_address_city);

		provinceLayout = findViewById(R.id.ly_myinfo_changeaddress);
		childLayout = findViewById(R.id.ly_myinfo_changeaddress_child);

		topLayout = (RelativeLayout) findViewById(R.id.rl_position_abave);
		topLayout.setOnClickListener(this);

		provinceLayout.setOnClickListener(this);
		childLayout.setOnClickListener(this);

		// 加载城市数据
		loadCityJson();
		// 解析城市数据
		parseCityList();
		// 填充数据并赋予适配器

		fillProvinces();
		// 初始化省份适配器
		provinceAdapter = new AddressWheelAdapter(context, provinceList, provinceIndex(selectedProvince),
				selectedTextSize, normalTextSize);
		provinceWheel.setVisibleItems(5);
		provinceWheel.setViewAdapter(provinceAdapter);
		// provinceIndex only finds a name after fillProvinces has filled provinceList; a name not
		// in the list makes it reset selectedProvince and return 22.
		provinceWheel.setCurrentItem(provinceIndex(selectedProvince));

		// 初始化城市适配器
		updateCities(cityMap.get(selectedProvince));
		// updateCities has just run and, if selectedCity was not in the refilled list, moved it to
		// the first city, so cityIndex finds it here; for example, a preset city missing from the
		// province ends up at index 0.
		cityAdapter = new AddressWheelAdapter(context, cityList, cityIndex(selectedCity), selectedTextSize,
				normalTextSize);
		cityWheel.setVisibleItems(5);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(cityIndex(selectedCity));

		// 添加滚轮事件监听器
		provinceWheel.addChangingListener(new ProvinceChangedListener(this));
		provinceWheel.addScrollingListener(new ProvinceScrollListener(this));

		cityWheel.addChangingListener(new CityChangedListener(this));
		cityWheel.addScrollingListener(new CityScrollListener(this));
	}

	/**
	 * @TODO 更改选中项的文字大小
	 * @param text
	 *            ：选项文字
	 * @param adapter
	 *            ：选项适配器
	 */
	public void updateTextSizes(String text, AddressWheelAdapter adapter) {

		// Only the item views held by the adapter are visited; the one whose text equals the label
		// gets size 24 and the rest 14, whatever selectedTextSize and normalTextSize hold.
		ArrayList<View> views = adapter.getItemViews();

		int listCount = views.size();

		for (int i = 0; i < listCount; i++) {
			TextView tv = (TextView) views.get(i);
			if (text.equals(tv.getText().toString())) {
				tv.setTextSize(24.0F);
			} else {
				tv.setTextSize(14.0F);
			}
		}

	}

	/**
	 * @TODO 设置选择动作接口
	 * @param listener
	 *            ：监听接口
	 */
	public void setListener(OnAddressSelectListener listener) {

		this.listener = listener;
	}

	@Override
	public void onClick(View v) {

		// A top bar tap with no listener set falls through to the last branch and only dismisses.
		if (v == topLayout && listener != null) {
			listener.onClick(selectedProvince, selectedCity);
			this.dismiss();
		} else if (v == childLayout) {
			// 点击内容区域不关闭弹框
		} else {
			// Any other view, provinceLayout included, dismisses without reporting.
			this.dismiss();
		}
	}

	/**
	 * 地址选择接口
	 */
	public interface OnAddressSelectListener {

		public void onClick(String selector1, String selector2);
	}

	/**
	 * 加载城市json
	 */
	private void loadCityJson() {

		try {
			// 读取本地城市json
			StringBuffer sb = new StringBuffer();
			// Reads the asset fully in 1024-byte chunks and decodes it as GBK; on an I/O or JSON
			// error the exception is printed and cityJson stays null.
			InputStream myInput = context.getAssets().open("city.json");

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length = myInput.read(buffer);
			while (length != -1) {
				bytes.write(buffer, 0, length);
				length = myInput.read(buffer);
			}
			myInput.close();
			sb.append(new String(bytes.toByteArray(), "gbk"));

			// 生成Json
			cityJson = new JSONObject(sb.toString());

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 解析city.json
	 */
	private void parseCityList() {

		// 分析外层JSON
		try {
			// Expected shape: citylist is an array of provinces, each with a name p and a city
			// array c; each city has a name n and an optional area array a whose entries carry s.
			JSONArray jsonArray = cityJson.getJSONArray("citylist");
			provinces = new String[jsonArray.length()];

			// 遍历省份
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject p = jsonArray.getJSONObject(i);
				String provinceName = p.getString("p");
				provinces[i] = provinceName;

				// 遍历城市
				JSONArray cityArray;
				try {
					cityArray = p.getJSONArray("c");
				} catch (Exception e) {
					// The province name is already in provinces, so it still appears on the wheel,
					// but cityMap gets no entry for it.
					continue;
				}
				String[] cities = new String[cityArray.length()];

				// 遍历城市和区域
				for (int j = 0; j < cityArray.length(); j++) {
					JSONObject cT = cityArray.getJSONObject(j);
					String cityName = cT.getString("n");
					cities[j] = cityName;

					// 读取区域
					JSONArray eaA;
					try {
						eaA = cT.getJSONArray("a");
					} catch (Exception e) {
						// Only the area loop is skipped; this city's name is already stored in
						// cities.
						continue;
					}
					String[] eas = new String[eaA.length()];
					for (int k = 0; k < eaA.length(); k++) {
						JSONObject tempA = eaA.getJSONObject(k);
						String eaName = tempA.getString("s");
						eas[k] = eaName;
					}
				}
				cityMap.put(provinceName, cities);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The parsed JSON is dropped once provinces and cityMap hold everything the dialog reads
		// later.
		cityJson = null;
	}

	
	/**
	 * @TODO 填充省份列表
	 */
	public void fillProvinces() {

		// Copies provinces in order, so a province's wheel index equals its position in citylist.
		int provincesNumber = provinces.length;
		for (int i = 0; i < provincesNumber; i++) {
			provinceList.add(provinces[i]);
		}
	}

	/**
	 * @TODO 初始化城市列表
	 * @param cities
	 *            ：城市名称数组
	 */
	public void updateCities(String[] cities) {

		// A null array, which cityMap returns for an unknown or city-less province, falls back to
		// the cities of the default province.
		if (cities != null) {
			cityList.clear();
			int citiesNumber = cities.length;
			for (int i = 0; i < citiesNumber; i++) {
				cityList.add(cities[i]);
			}
		} else {
			cities = cityMap.get("四川");
			cityList.clear();
			int citiesNumber = cities.length;
			for (int i = 0; i < citiesNumber; i++) {
				cityList.add(cities[i]);
			}
		}

		// Keeps selectedCity valid for the new list; for example, if the list holds three cities
		// and none equals selectedCity, the first of them becomes selectedCity.
		if (cityList != null && cityList.size() > 0) {
			if (!cityList.contains(selectedCity)) {
				selectedCity = cityList.get(0);
			}
		}
	}

	/**
	 * @TODO 设置默认选项
	 * @param province
	 *            ：选中的省份
	 * @param city
	 *            ：选中的城市
	 */
	public void setSelection(String province, String city) {

		// Null or empty arguments leave the current choice unchanged.
		if (province != null && province.length() > 0) {
			this.selectedProvince = province;
		}

		if (city != null && city.length() > 0) {
			this.selectedCity = city;
		}
	}

	/**
	 * @TODO 返回省份的列表项序号
	 * @param province
	 *            ：省份名称
	 */
	public int provinceIndex(String province) {
		int index = 0;
		int proNub = provinceList.size();
		for (int i = 0; i < proNub; i++) {
			if (province.equals(provinceList.get(i))) {
				return index;
			}
			index++;
		}
		// On a miss, the selection is reset to the default province and the fixed index 22 is
		// returned.
		selectedProvince = "四川";
		return 22;
	}

	/**
	 * @TODO 返回城市的列表项序号
	 * @param city
	 *            ：城市名称
	 */
	public int cityIndex(String city) {
		int index = 0;
		int proNub = cityList.size();
		for (int i = 0; i < proNub; i++) {
			System.out.println(cityList.get(i));
			if (city.equals(cityList.get(i))) {
				return index;
			}
			index++;
		}
		// On a miss, selectedCity becomes the default city and index 0 is returned.
		selectedCity = "成都";
		return 0;

	}

	/**
	 * Wheel adapter over a list of strings, using the item_birth_year row layout and its tempValue
	 * text view; the list is held by reference, so its current size and contents are read on every
	 * call.
	 */
	class AddressWheelAdapter extends AbstractWheelAdapter {

		ArrayList<String> items;

		protected AddressWheelAdapter(Context context, ArrayList<String> items, int currentItem, int bigTextSize,
				int smallTextSize) {

			super(context, R.layout.item_birth_year, 0, currentItem, bigTextSize,
					smallTextSize);
			this.items = items;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// Concatenating with an empty string makes the result a String, which the wheel
			// listeners rely on when they cast it.
			return "" + items.get(index);
		}
	}
}
