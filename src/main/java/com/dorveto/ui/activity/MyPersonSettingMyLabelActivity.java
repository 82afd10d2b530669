/*
 * Lets the user pick exactly one zodiac sign as a label from a grid of twelve. selected and
 * zodiacNames are indexed in parallel and given to MarkSelectAdapter. Each grid tap toggles one
 * entry, recounts selectedCount, updates the count text and refreshes the adapter. The confirm
 * button accepts only a count of exactly one, builds the chosen name into a string and returns it
 * as the "mylabel" extra with result code 1.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.adapter.MarkSelectAdapter;
import com.dorveto.ui.navigation.ActivityNavigator;

/**
 * 我的设置里面的我的标签页面
 */
public class MyPersonSettingMyLabelActivity extends BaseActivity {
	/** 标签选择boolean型数组 */
	private boolean[] selected={false,false,false,false,false,false,false,false,false,false,false,false};
	/** 十二个标签的data */
	private String[] zodiacNames = {"白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","摩羯座","水瓶座","双鱼座"};
	/** 目前选中标签的数量 */
	private int selectedCount=0;	
	/** 标签的GridView */
	private GridView labelGrid;
	/** 确定的按钮 */
	private ImageView confirmButton;
	/** 标签的Adapter */
	private MarkSelectAdapter labelAdapter;
	
	/**
	 * Shows the current count against the single allowed choice.
	 */
	private TextView countView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting_mylabel);
	}

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		// 设置提示图片
		titleCentterIamgeShow(R.mipmap.my_setting_my_label_title);
		// 设置右侧按钮
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		labelGrid = (GridView) findViewById(R.id.gv_mysetting_mylabel_mark);
		confirmButton = (ImageView) findViewById(R.id.iv_mylabel_button);
		countView = (TextView) findViewById(R.id.tv_myperson_mylabel_count);
	}

	@Override
	protected void setWidgetState() {
		confirmButton.setOnClickListener(this);
		// 设置gridview的Adapter
		labelAdapter = new MarkSelectAdapter(this, selected, zodiacNames);
		// The grid position of a tapped item is used as the index into selected and zodiacNames.
		labelGrid.setAdapter(labelAdapter);
		labelGrid.setOnItemClickListener(new LabelItemClickListener());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_mylabel_button:
				//判断是否是只选择了一个
				if(selectedCount!=1)
				{
					Toast.makeText(MyPersonSettingMyLabelActivity.this, "每个人都有一个星座哦", Toast.LENGTH_SHORT).show();

				}
				else
				{
					// Each selected name is appended with two trailing spaces; with only index 0
					// selected the extra is "白羊座  ".
					StringBuffer sb=new StringBuffer();
					for(int i=0;i<selected.length;i++)
					{
						if(selected[i])
						{
							sb.append(zodiacNames[i]+"  ");
						}
					}
					Intent intent=new Intent(MyPersonSettingMyLabelActivity.this,MyPersonSettingActivity.class);
					intent.putExtra("mylabel", sb.toString());
					// Result code 1 and the intent reach the caller's onActivityResult only if
					// this screen was started for a result.
					setResult(1,intent);
					finish();
				}
				break;
			case R.id.library_title_return_btn:
				finish();
				break;

			case R.id.library_title_home_btn:
				ActivityNavigator.openHomeActivity(this, false);
				break;

			case R.id.library_title_confirm_btn:
				ActivityNavigator.openFunctionSearchActivity(this, false);
				break;

			case R.id.library_title_function_btn:
				ActivityNavigator.openPersonalMsgActivity(this, false);
				break;

			default:
				break;
		}
	}
	
	/**
	 * 标签的item点击事件
	 */
	public class LabelItemClickListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Each tap flips the state, so a second tap on the same sign clears it.
			if (selected[position]) 
			{
				selected[position] = false;
			} 
			else 
			{
				selected[position] = true;
			}
			// Recounting the whole array keeps selectedCount in step with selected, whatever the
			// order of the taps.
			selectedCount = 0;
			for (int i = 0; i < selected.length; i++) 
			{
				if (selected[i])
				{
					selectedCount++;
				}
			}
			// Selecting more than one is not blocked here; for example, two picks show "单选2/1",
			// and the limit is enforced only when confirming.
			countView.setText("单选" + selectedCount + "/1");
			labelAdapter.notifyDataSetChanged();			
		}
		
	}

}
