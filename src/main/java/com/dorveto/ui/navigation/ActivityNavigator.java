/*
 * Launches the app's screens, and the system flows for taking, picking and cropping images, from
 * an Activity or a support Fragment. Four generic starters build an explicit Intent for a
 * BaseActivity subclass. They can copy a String-keyed map into its extras and can finish the
 * caller right after launching. Most per-screen open methods only choose among these by their
 * finish flag and whether they take extras. The image helpers send implicit intents through
 * startActivityForResult, so the onActivityResult of the Activity or Fragment used receives the
 * requestCode that was passed in. The class keeps no state, so any method can be called in any
 * order.
 */
package com.dorveto.ui.navigation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import quavilio.six.base.BaseActivity;

import com.dorveto.ui.activity.ApplyDataActivity;
import com.dorveto.ui.activity.ApplyGroupActivity;
import com.dorveto.ui.activity.BookHaveBuyActivity;
import com.dorveto.ui.activity.BookHaveSellActivity;
import com.dorveto.ui.activity.ChatActivity;
import com.dorveto.ui.activity.CompileInformationActivity;
import com.dorveto.ui.activity.EditGroupPublishActivity;
import com.dorveto.ui.activity.FansActivity;
import com.dorveto.ui.activity.FindPwdActivity;
import com.dorveto.ui.activity.FireBiActivity;
import com.dorveto.ui.activity.FireNumberActivity;
import com.dorveto.ui.activity.FocusActivity;
import com.dorveto.ui.activity.GroupApplyListActivity;
import com.dorveto.ui.activity.GroupApplyManagerActivity;
import com.dorveto.ui.activity.GroupMemberListActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.Html5Activity;
import com.dorveto.ui.activity.DorveToBookActivity;
import com.dorveto.ui.activity.DorveToBookLibsActivity;
import com.dorveto.ui.activity.DorveToBookLibsVideoActivity;
import com.dorveto.ui.activity.DorveToFunctionSearchActivity;
import com.dorveto.ui.activity.DorveToLiveListActivity;
import com.dorveto.ui.activity.DorvetoBookLibsDetailActivity;
import com.dorveto.ui.activity.LiveCompleteByAudienceActivity;
import com.dorveto.ui.activity.LiveCompleteByHostActivity;
import com.dorveto.ui.activity.LoginActivity;
import com.dorveto.ui.activity.MyPersonSettingActivity;
import com.dorveto.ui.activity.MyPersonSettingBindBankActivity;
import com.dorveto.ui.activity.MyPersonSettingBindBankFirstActivity;
import com.dorveto.ui.activity.MyPersonSettingBindBankThirdActivity;
import com.dorveto.ui.activity.MyPersonSettingBindPhoneActivity;
import com.dorveto.ui.activity.MyPersonSettingChangeNickNameActivity;
import com.dorveto.ui.activity.MyPersonSettingChangePasswordActivity;
import com.dorveto.ui.activity.MyPersonSettingMyLabelActivity;
import com.dorveto.ui.activity.MyPersonSettingRealNameActivity;
import com.dorveto.ui.activity.MyPersonSettingSignatureActivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.activity.MySchoolActivity;
import com.dorveto.ui.activity.MySellAreaListActivity;
import com.dorveto.ui.activity.OrderNowActivity;
import com.dorveto.ui.activity.PersonalMsgActivity;
import com.dorveto.ui.activity.PressTiXianActivity;
import com.dorveto.ui.activity.RegisterActivity;
import com.dorveto.ui.activity.SellMyWulinMijiActivity;
import com.dorveto.ui.activity.SellServiceAreaActivity;
import com.dorveto.ui.activity.TiXianActivity;
import com.dorveto.ui.activity.UserRecommendActivity;
import com.dorveto.ui.activity.WordAfterPayActivity;
import com.dorveto.ui.activity.XiangCeDetailsActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 综合Activity导航工具类
 */
public class ActivityNavigator {
    
    // ==================== 基础Activity启动方法 ====================
    
    /**
     * 启动Activity
     */
    public static void startActivity(Activity activity, Class<? extends BaseActivity> targetClass) {
        // An explicit intent names the target class directly, so no intent filter is matched.
        // Nothing is passed, and the caller stays on the back stack beneath the new screen.
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }
    
    /**
     * 启动Activity并传递参数
     */
    public static void startActivityWithExtras(Activity activity, HashMap<String, Object> extras, 
            Class<? extends BaseActivity> targetClass) {
        // A null map means no intent is built and nothing starts, with no error reported. An empty
        // map still starts the target, just with no extras.
        if (extras != null) {
            Intent intent = new Intent(activity, targetClass);
            // Each key becomes one extra under the same name, so the receiving screen must read it
            // back with that exact key. HashMap order does not matter because keys in a map are
            // distinct.
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                Object value = extras.get(key);
                // Strings use the String overload, so the receiver can read them with
                // getStringExtra. A null value fails every instanceof test and falls to the last
                // branch, where it is stored as a null extra.
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof List<?>) {
                    intent.putExtra(key, (Serializable) value);
                } else {
                    // Any other value must be Serializable, or the cast throws ClassCastException
                    // and no screen opens. For example, a Bitmap in the map would fail here.
                    intent.putExtra(key, (Serializable) value);
                }
            }
            // This is reached only with a non-null map, after every entry has been copied, so a
            // failing cast earlier means no launch happens.
            activity.startActivity(intent);
        }
    }
    
    /**
     * 启动Activity并关闭当前Activity
     */
    public static void startActivityAndFinish(Activity activity, Class<? extends BaseActivity> targetClass) {
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
        // finish runs after startActivity, so the new screen is requested before this one closes.
        // With the caller gone from the back stack, Back from the target does not return here.
        activity.finish();
    }
    
    /**
     * 启动Activity并传递参数后关闭当前Activity
     */
    public static void startActivityWithExtrasAndFinish(Activity activity, HashMap<String, Object> extras, 
            Class<? extends BaseActivity> targetClass) {
        // The null rule matches startActivityWithExtras. With a null map the caller neither
        // launches nor finishes, so the user stays on the current screen.
        if (extras != null) {
            Intent intent = new Intent(activity, targetClass);
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof List<?>) {
                    intent.putExtra(key, (Serializable) value);
                } else {
                    intent.putExtra(key, (Serializable) value);
                }
            }
            activity.startActivity(intent);
            // Finishing happens only inside the non-null branch, and only after the launch
            // request.
            activity.finish();
        }
    }
    
    // ==================== 图片相关操作 ====================
    
    /**
     * 拍照
     */
    public static void captureImage(Activity activity, Uri outputUri, int requestCode) {
        // EXTRA_OUTPUT tells the camera app to write the full-size photo to outputUri. The caller
        // must pass a Uri the camera can write to, and should read the image from that Uri on
        // RESULT_OK rather than from the returned intent.
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(captureIntent, requestCode);
    }
    
    /**
     * 选择图片
     */
    public static void pickImage(Activity activity, int requestCode) {
        // ACTION_PICK over the external images collection lets the user choose one stored picture.
        // Its content Uri comes back as the data of the result intent.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(pickIntent, requestCode);
    }
    
    /**
     * 裁剪图片
     */
    public static void cropImage(Activity activity, Uri source, Uri output, int requestCode) {
        // The crop action is a plain string, not a platform constant, so it reaches only installed
        // apps that handle it. If none does, startActivityForResult throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // The "crop" extra is a String, not a boolean.
        intent.putExtra("crop", "true");
        // An aspect of 1 by 1 fixes the crop box to a square. For example, a 1200x800 photo can be
        // cropped to at most 800x800.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // return-data set to false, together with EXTRA_OUTPUT, asks the cropper to write into the
        // output Uri instead of putting a bitmap in the result intent. Callers therefore read the
        // cropped image from output.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);  
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The format is sent as the enum's name string, JPEG, rather than as the enum itself.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照 (Fragment版本)
     */
    public static void captureImage(Fragment fragment, Uri outputUri, int requestCode) {
        // This is the same capture request as the Activity overload.
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Starting from the fragment sends the result to this fragment's onActivityResult with the
        // given requestCode, instead of only to the host activity.
        fragment.startActivityForResult(captureIntent, requestCode);
    }
    
    /**
     * 选择图片 (Fragment版本)
     */
    public static void pickImage(Fragment fragment, int requestCode) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked image's Uri arrives in this fragment's onActivityResult.
        fragment.startActivityForResult(pickIntent, requestCode);
    }
    
    /**
     * 裁剪图片 (Fragment版本)
     */
    public static void cropImage(Fragment fragment, Uri source, Uri output, int requestCode) {
        // These are the same square-crop extras as the Activity overload. Only the object that
        // starts the intent, and so receives the result, differs.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);  
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
        // The cropped image is written to output, and the result is delivered to this fragment.
        fragment.startActivityForResult(intent, requestCode);
    }
    
    /**
     * 裁剪图片并指定比例
     */
    public static void cropImageWithAspect(Activity activity, Uri source, Uri output, int aspectX, int aspectY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // The caller chooses the ratio. For example, 16 by 9 lets a 1600x900 source be kept whole,
        // while a 1000x1000 source can keep at most 1000x562. Values are passed to the cropper
        // without any check.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
        // The result returns to the activity with requestCode; the output Uri holds the cropped
        // JPEG.
        activity.startActivityForResult(intent, requestCode);
    }
    
    /**
     * 裁剪图片并指定比例 (Fragment版本)
     */
    public static void cropImageWithAspect(Fragment fragment, Uri source, Uri output, int aspectX, int aspectY, int requestCode) {
        // This Fragment overload uses the caller-chosen ratio, and its result comes back to this
        // fragment.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
        fragment.startActivityForResult(intent, requestCode);
    }
    
    // ==================== 业务Activity启动方法 ====================
    
    // HTML5页面
    public static void openHtml5Activity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        // Page parameters travel as extras. With a null map neither branch opens the page, and
        // with finish set to true the caller closes after the launch.
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, Html5Activity.class);
        } else {
            startActivityWithExtras(activity, extras, Html5Activity.class);
        }
    }
    
    // 登录相关
    public static void openLoginActivity(Activity activity, boolean finish) {
        // With finish set to true the calling screen closes, so Back on the login screen leaves
        // the task instead of returning here.
        if (finish) {
            startActivityAndFinish(activity, LoginActivity.class);
        } else {
            startActivity(activity, LoginActivity.class);
        }
    }
    
    /**
     * No extras are passed, so the registration screen starts with no input from the caller.
     */
    public static void openRegisterActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, RegisterActivity.class);
        } else {
            startActivity(activity, RegisterActivity.class);
        }
    }
    
    public static void openFindPwdActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, FindPwdActivity.class);
        } else {
            startActivity(activity, FindPwdActivity.class);
        }
    }
    
    /**
     * The recommendation screen opens with no arguments. With finish set to true it replaces the
     * caller on the back stack.
     */
    public static void openUserRecommendActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, UserRecommendActivity.class);
        } else {
            startActivity(activity, UserRecommendActivity.class);
        }
    }
    
    // 主页面
    public static void openHomeActivity(Activity activity, boolean finish) {
        // Finishing the caller when opening home stops Back from returning to the screen that led
        // there.
        if (finish) {
            startActivityAndFinish(activity, HomeActivity.class);
        } else {
            startActivity(activity, HomeActivity.class);
        }
    }
    
    // 聊天相关
    public static void openChatActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        // The chat target receives its parameters only as extras. A null map means the chat screen
        // never opens.
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, ChatActivity.class);
        } else {
            startActivityWithExtras(activity, extras, ChatActivity.class);
        }
    }
    
    // 功能搜索
    public static void openFunctionSearchActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, DorveToFunctionSearchActivity.class);
        } else {
            startActivity(activity, DorveToFunctionSearchActivity.class);
        }
    }
    
    // 个人信息
    public static void openPersonalMsgActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, PersonalMsgActivity.class);
        } else {
            startActivity(activity, PersonalMsgActivity.class);
        }
    }
    
    // 直播相关
    public static void openLiveListActivity(Activity activity, boolean finish) {
        // The live list opens without parameters, and the finish flag decides whether the caller
        // stays on the stack.
        if (finish) {
            startActivityAndFinish(activity, DorveToLiveListActivity.class);
        } else {
            startActivity(activity, DorveToLiveListActivity.class);
        }
    }
    
    /**
     * The group application screen gets its data from extras, so a missing map silently skips the
     * launch.
     */
    public static void openApplyGroupActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, ApplyGroupActivity.class);
        } else {
            startActivityWithExtras(activity, extras, ApplyGroupActivity.class);
        }
    }
    
    /**
     * The audience and host live-complete screens take no extras. Any data they show cannot come
     * from this call.
     */
    public static void openLiveCompleteByAudienceActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, LiveCompleteByAudienceActivity.class);
        } else {
            startActivity(activity, LiveCompleteByAudienceActivity.class);
        }
    }
    
    public static void openLiveCompleteByHostActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, LiveCompleteByHostActivity.class);
        } else {
            startActivity(activity, LiveCompleteByHostActivity.class);
        }
    }
    
    // 书籍相关
    public static void openBookActivity(Activity activity, boolean finish) {
        // The three book screens here take no arguments and differ only in the target class.
        if (finish) {
            startActivityAndFinish(activity, DorveToBookActivity.class);
        } else {
            startActivity(activity, DorveToBookActivity.class);
        }
    }
    
    public static void openBookLibsActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, DorveToBookLibsActivity.class);
        } else {
            startActivity(activity, DorveToBookLibsActivity.class);
        }
    }
    
    public static void openBookLibsVideoActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, DorveToBookLibsVideoActivity.class);
        } else {
            startActivity(activity, DorveToBookLibsVideoActivity.class);
        }
    }
    
    // 个人设置
    public static void openMyPersonSettingActivity(Activity activity, boolean finish) {
        // The main settings screen takes no extras. Each setting below is a separate target opened
        // the same way.
        if (finish) {
            startActivityAndFinish(activity, MyPersonSettingActivity.class);
        } else {
            startActivity(activity, MyPersonSettingActivity.class);
        }
    }
    
    /**
     * A raw HashMap is accepted without generic checks. Its values still go through the same
     * String, Serializable or null copy as the other extras methods.
     */
    public static void openBindPhoneActivity(Activity activity, HashMap extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, MyPersonSettingBindPhoneActivity.class);
        } else {
            startActivityWithExtras(activity, extras, MyPersonSettingBindPhoneActivity.class);
        }
    }
    
    /**
     * The finish parameter is ignored, and the caller is never closed.
     */
    public static void openMyLabelActivityForResult(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, MyPersonSettingMyLabelActivity.class);
        // Request code 4 is fixed, so the caller's onActivityResult must test for 4 to read what
        // the label screen returns.
        activity.startActivityForResult(intent, 4);
    }
    
    public static void openRealNameActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, MyPersonSettingRealNameActivity.class);
        } else {
            startActivity(activity, MyPersonSettingRealNameActivity.class);
        }
    }
    
    public static void openChangePasswordActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, MyPersonSettingChangePasswordActivity.class);
        } else {
            startActivity(activity, MyPersonSettingChangePasswordActivity.class);
        }
    }
    
    /**
     * Bank binding takes extras, while the First and Third variants below take none. Only this one
     * can receive data from the caller.
     */
    public static void openBindBankActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, MyPersonSettingBindBankActivity.class);
        } else {
            startActivityWithExtras(activity, extras, MyPersonSettingBindBankActivity.class);
        }
    }
    
    public static void openBindBankFirstActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, MyPersonSettingBindBankFirstActivity.class);
        } else {
            startActivity(activity, MyPersonSettingBindBankFirstActivity.class);
        }
    }
    
    public static void openBindBankThirdActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, MyPersonSettingBindBankThirdActivity.class);
        } else {
            startActivity(activity, MyPersonSettingBindBankThirdActivity.class);
        }
    }
    
    public static void openChangeNickNameActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, MyPersonSettingChangeNickNameActivity.class);
        } else {
            startActivity(activity, MyPersonSettingChangeNickNameActivity.class);
        }
    }
    
    public static void openSignatureActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, MyPersonSettingSignatureActivity.class);
        } else {
            startActivity(activity, MyPersonSettingSignatureActivity.class);
        }
    }
    
    /**
     * The detail screen depends on extras to know what to show. A null map means it is not started
     * at all.
     */
    public static void openBookLibsDetailActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, DorvetoBookLibsDetailActivity.class);
        } else {
            startActivityWithExtras(activity, extras, DorvetoBookLibsDetailActivity.class);
        }
    }
    
    // 维修相关
    public static void openRepairActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        // Repair data is passed as extras under the same null and Serializable rules as the other
        // extras methods.
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, MyRepairActivity.class);
        } else {
            startActivityWithExtras(activity, extras, MyRepairActivity.class);
        }
    }
    
    // 销售相关
    public static void openSellWulinMijiActivity(Activity activity, boolean finish) {
        // The selling screens in this group start with no arguments.
        if (finish) {
            startActivityAndFinish(activity, SellMyWulinMijiActivity.class);
        } else {
            startActivity(activity, SellMyWulinMijiActivity.class);
        }
    }
    
    public static void openSellAreaListActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, MySellAreaListActivity.class);
        } else {
            startActivity(activity, MySellAreaListActivity.class);
        }
    }
    
    public static void openApplyDataActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, ApplyDataActivity.class);
        } else {
            startActivity(activity, ApplyDataActivity.class);
        }
    }
    
    public static void openSellServiceAreaActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, SellServiceAreaActivity.class);
        } else {
            startActivity(activity, SellServiceAreaActivity.class);
        }
    }
    
    /**
     * This screen takes no extras, so anything it edits must be loaded from elsewhere.
     */
    public static void openCompileInformationActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, CompileInformationActivity.class);
        } else {
            startActivity(activity, CompileInformationActivity.class);
        }
    }
    
    // 订单相关
    public static void openOrderNowActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        // Order parameters go in extras. Any value that is not a String and not Serializable
        // throws ClassCastException before the order screen opens.
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, OrderNowActivity.class);
        } else {
            startActivityWithExtras(activity, extras, OrderNowActivity.class);
        }
    }
    
    /**
     * With finish set to true the caller is removed, so Back from the after-pay screen skips it.
     */
    public static void openWordAfterPayActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, WordAfterPayActivity.class);
        } else {
            startActivity(activity, WordAfterPayActivity.class);
        }
    }
    
    public static void openBookHaveBuyActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, BookHaveBuyActivity.class);
        } else {
            startActivity(activity, BookHaveBuyActivity.class);
        }
    }
    
    public static void openBookHaveSellActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, BookHaveSellActivity.class);
        } else {
            startActivity(activity, BookHaveSellActivity.class);
        }
    }
    
    // 学校相关
    public static void openMySchoolActivity(Activity activity, boolean finish) {
        // This opens the school screen with no input.
        if (finish) {
            startActivityAndFinish(activity, MySchoolActivity.class);
        } else {
            startActivity(activity, MySchoolActivity.class);
        }
    }
    
    /**
     * This has the same target as openMySchoolActivity but forwards extras. With a null map it
     * opens nothing, unlike the plain version.
     */
    public static void openMySchoolWithExtrasActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, MySchoolActivity.class);
        } else {
            startActivityWithExtras(activity, extras, MySchoolActivity.class);
        }
    }
    
    // 群组相关
    public static void openEditGroupPublishActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        // The group screens all take extras, so each one needs a non-null map to open.
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, EditGroupPublishActivity.class);
        } else {
            startActivityWithExtras(activity, extras, EditGroupPublishActivity.class);
        }
    }
    
    public static void openGroupApplyListActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, GroupApplyListActivity.class);
        } else {
            startActivityWithExtras(activity, extras, GroupApplyListActivity.class);
        }
    }
    
    public static void openGroupApplyManagerActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, GroupApplyManagerActivity.class);
        } else {
            startActivityWithExtras(activity, extras, GroupApplyManagerActivity.class);
        }
    }
    
    public static void openGroupMemberListActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, GroupMemberListActivity.class);
        } else {
            startActivityWithExtras(activity, extras, GroupMemberListActivity.class);
        }
    }
    
    // 火币相关
    public static void openFireNumberActivity(Activity activity, boolean finish) {
        // The two screens in this group start with no arguments and differ only in class.
        if (finish) {
            startActivityAndFinish(activity, FireNumberActivity.class);
        } else {
            startActivity(activity, FireNumberActivity.class);
        }
    }
    
    public static void openFireBiActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, FireBiActivity.class);
        } else {
            startActivity(activity, FireBiActivity.class);
        }
    }
    
    // 提现相关
    public static void openTiXianActivity(Activity activity, boolean finish) {
        // With finish set to true the first screen of this group is closed when the second opens.
        if (finish) {
            startActivityAndFinish(activity, TiXianActivity.class);
        } else {
            startActivity(activity, TiXianActivity.class);
        }
    }
    
    public static void openPressTiXianActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, PressTiXianActivity.class);
        } else {
            startActivity(activity, PressTiXianActivity.class);
        }
    }
    
    // 关注粉丝
    public static void openFocusActivity(Activity activity, boolean finish) {
        // The focus and fans lists take no extras here.
        if (finish) {
            startActivityAndFinish(activity, FocusActivity.class);
        } else {
            startActivity(activity, FocusActivity.class);
        }
    }
    
    public static void openFansActivity(Activity activity, boolean finish) {
        if (finish) {
            startActivityAndFinish(activity, FansActivity.class);
        } else {
            startActivity(activity, FansActivity.class);
        }
    }
    
    // 详情页面
    public static void openXiangCeDetailsActivity(Activity activity, HashMap<String, Object> extras, boolean finish) {
        // The details screen receives its content through extras, under the same null and
        // Serializable rules as the other extras methods.
        if (finish) {
            startActivityWithExtrasAndFinish(activity, extras, XiangCeDetailsActivity.class);
        } else {
            startActivityWithExtras(activity, extras, XiangCeDetailsActivity.class);
        }
    }

}
