package com.dorveto.api.service;

import com.dorveto.model.bean.ApplyGroupUserInfo;
import com.dorveto.model.bean.BaseUserBean;
import com.dorveto.model.bean.BespeakBean;
import com.dorveto.model.bean.BooklibsJHListBean;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.model.bean.ExchangeRecord;
import com.dorveto.model.bean.FindUserBean;
import com.dorveto.model.bean.FireValueBean;
import com.dorveto.model.bean.GiftBean;
import com.dorveto.model.bean.GroupBean;
import com.dorveto.model.bean.GroupMember;
import com.dorveto.model.bean.InsertGroupBean;
import com.dorveto.model.bean.InsertUserWLBean;
import com.dorveto.model.bean.InsertWLMobileBean;
import com.dorveto.model.bean.LiveBaseBean;
import com.dorveto.model.bean.LoginBean;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.model.bean.MovieEntry;
import com.dorveto.model.bean.NoticeActivityListBean;
import com.dorveto.model.bean.PhotoCommentBean;
import com.dorveto.model.bean.PictureAlbumBean;
import com.dorveto.model.bean.PictureBean;
import com.dorveto.model.bean.PlaybackListBean;
import com.dorveto.model.bean.RankBean;
import com.dorveto.model.bean.RecommendBean;
import com.dorveto.model.bean.RegisterBean;
import com.dorveto.model.bean.Repo;
import com.dorveto.model.bean.RongTokenBean;
import com.dorveto.model.bean.SearchLiveListBean;
import com.dorveto.model.bean.SearchVideoListBean;
import com.dorveto.model.bean.SearchWLListBean;
import com.dorveto.model.bean.ServiceCommentsListBean;
import com.dorveto.model.bean.ServiceListBean;
import com.dorveto.model.bean.TagBean;
import com.dorveto.model.bean.TakeMoneyBean;
import com.dorveto.model.bean.TokenBean;
import com.dorveto.model.bean.UpVideoBean;
import com.dorveto.model.bean.UserFocusBean;
import com.dorveto.model.bean.UserInfoBean;
import com.dorveto.model.bean.UserInfoEditBean;
import com.dorveto.model.bean.UserMyFansBean;
import com.dorveto.model.bean.UserMyFocusBean;
import com.dorveto.model.bean.UserRealNameBean;
import com.dorveto.model.bean.UserVideoBean;
import com.dorveto.model.bean.UserVideoCommitItemBean;
import com.dorveto.model.bean.UserVideoInfoBean;
import com.dorveto.model.bean.VcodeBean;
import com.dorveto.model.bean.WlInfoBean;
import com.dorveto.model.bean.WlServiceInfoBean;

import net.ApiCall;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 获取Top250电影列表
     */
    @GET("top250")
    ApiCall<MovieEntry> getTop250Movies(@Query("start") int start, @Query("count") int count);

    /**
     * 获取Token
     */
    @POST("GetToken")
    ApiCall<Repo<TokenBean>> getToken();

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("InsertPic")
    ApiCall<Repo<PictureBean>> insertPic(@Field("Pic") String url);

    /**
     * 设置服务状态
     */
    @FormUrlEncoded
    @POST("ServiceState")
    ApiCall<Repo> updateServiceState(@Field("ServiceID") String ServiceID, @Field("Type") int Type);

    /**
     * 获取往期直播
     */
    @FormUrlEncoded
    @POST("PlaybackList")
    ApiCall<Repo<List<PlaybackListBean>>> getPlaybackList(@Field("UserID") String UserID, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize);

    /**
     * 物流平台主列表
     */
    @FormUrlEncoded
    @POST("SaleWLList")
    ApiCall<Repo<List<BuyWLListBean>>> getSaleWLList(@Field("UserID") String UserID, @Field("Type") int Type, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize);

    /**
     * 正在直播
     */
    @FormUrlEncoded
    @POST("LiveList")
    ApiCall<Repo<List<LiveBaseBean>>> getLiveList(@Field("UserID") String UserID, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize, @Field("Type") String Type);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("PhoneCode")
    ApiCall<Repo<VcodeBean>> sendPhoneCode(@Field("phone") String phone, @Field("use") String use);

    /**
     * 获取群成员
     */
    @FormUrlEncoded
    @POST("GroupUserList")
    ApiCall<Repo<GroupMember>> getGroupUserList(@Field("UserID") String UserID,
                                                @Field("GroupID") String GroupID,
                                                @Field("PageNum") int PageNum,
                                                @Field("PageSize") int PageSize);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("RetrievePassword")
    ApiCall<Repo> retrievePassword(@Field("Mobile") String Mobile,
                                   @Field("newPwd") String newPwd,
                                   @Field("PhoneCode") String PhoneCode);

    /**
     * 创建群
     */
    @FormUrlEncoded
    @POST("InsertGroupAndroid")
    ApiCall<Repo<InsertGroupBean>> insertGroup(@Field("UserID") String UserID,
                                               @Field("GroupName") String GroupName,
                                               @Field("GroupText") String GroupText,
                                               @Field("GroupHead") String GroupHead);

    /**
     * 创建直播
     */
    @FormUrlEncoded
    @POST("CreateLive")
    ApiCall<Repo<LiveBaseBean>> createLive(@Field("UserID") String UserID,
                                           @Field("LiveTitle") String LiveTitle,
                                           @Field("LiveImg") String LiveImg,
                                           @Field("LiveTags") String LiveTags,
                                           @Field("LivePwd") String LivePwd);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("InsertUser")
    ApiCall<Repo<RegisterBean>> insertUser(@Field("Sex") String Sex,
                                           @Field("PassWord") String PassWord,
                                           @Field("Mobile") String Mobile,
                                           @Field("Province") String Province,
                                           @Field("City") String City,
                                           @Field("PhoneCode") String PhoneCode);

    /**
     * 上传小视频
     */
    @FormUrlEncoded
    @POST("InsertUserVideo")
    ApiCall<Repo<UpVideoBean>> insertUserVideo(@Field("UserID") String UserID,
                                               @Field("Price") String Price,
                                               @Field("Title") String Title,
                                               @Field("Text") String Text,
                                               @Field("Path") String Path,
                                               @Field("VideoImg") String VideoImg,
                                               @Field("Tags") String Tags,
                                               @Field("Size") String Size);

    /**
     * 创建物流号
     */
    @FormUrlEncoded
    @POST("InsertUserWL")
    ApiCall<Repo<InsertUserWLBean>> insertUserWl(@Field("UserID") String UserID,
                                                 @Field("wl_real_name") String wl_real_name,
                                                 @Field("wl_org") String wl_org,
                                                 @Field("wl_job") String wl_job,
                                                 @Field("wl_year") String wl_year,
                                                 @Field("wl_email") String wl_email,
                                                 @Field("wl_province") String wl_province,
                                                 @Field("wl_city") String wl_city,
                                                 @Field("wl_card") String wl_card,
                                                 @Field("wl_card_font") String wl_card_font,
                                                 @Field("wl_card_back") String wl_card_back,
                                                 @Field("wl_cer_font") String wl_cer_font,
                                                 @Field("wl_cer_back") String wl_cer_back,
                                                 @Field("wl_about") String wl_about);

    /**
     * 推荐用户
     */
    @FormUrlEncoded
    @POST("recommendUser")
    ApiCall<Repo<List<RecommendBean>>> getRecommendUsers(@Field("UserID") String UserID);

    /**
     * 获取我的群列表
     */
    @FormUrlEncoded
    @POST("GroupList")
    ApiCall<Repo<List<GroupBean>>> getGroupList(@Field("UserID") String UserID,
                                                @Field("PageNum") int PageNum,
                                                @Field("PageSize") int PageSize);

    /**
     * 获取找物流账号列表
     */
    @FormUrlEncoded
    @POST("BuyWLList")
    ApiCall<Repo<List<BuyWLListBean>>> getBuyWLList(@Field("UserID") String UserID,
                                                    @Field("Type") int Type,
                                                    @Field("PageNum") int PageNum,
                                                    @Field("PageSize") int PageSize);

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("InsertFocus")
    ApiCall<Repo> insertFocus(@Field("UserID") String UserID,
                              @Field("FocusID") String FocusID);

    /**
     * 服务列表
     */
    @FormUrlEncoded
    @POST("ServiceList")
    ApiCall<Repo<List<ServiceListBean>>> getServiceList(@Field("Province") String Province,
                                                        @Field("Sex") String Sex,
                                                        @Field("PageNum") int PageNum,
                                                        @Field("PageSize") int PageSize);

    /**
     * 编辑个人资料
     */
    @FormUrlEncoded
    @POST("UpdateUserInfo")
    ApiCall<Repo<UserInfoEditBean>> updateUserInfo(@Field("UserID") String UserID,
                                                   @Field("Text") String Text,
                                                   @Field("Type") String Type);

    /**
     * 绑定/更改手机号
     */
    @FormUrlEncoded
    @POST("UpdateUserPhone")
    ApiCall<Repo> updateUserPhone(@Field("UserID") String UserID,
                                  @Field("Mobile") String Mobile,
                                  @Field("PhoneCode") String PhoneCode,
                                  @Field("Pwd") String Pwd);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Login")
    ApiCall<Repo<LoginBean>> login(@Field("Type") String Type,
                                   @Field("code") String code,
                                   @Field("Pwd") String Pwd,
                                   @Field("nickname") String nickname,
                                   @Field("userhead") String userhead,
                                   @Field("Sex") String Sex);

    /**
     * 通知列表
     */
    @FormUrlEncoded
    @POST("noticeList")
    ApiCall<Repo<List<NoticeActivityListBean>>> getNoticeList(@Field("UserID") String UserID);

    /**
     * 群认证申请列表
     */
    @FormUrlEncoded
    @POST("GroupCerList")
    ApiCall<Repo<List<ApplyGroupUserInfo>>> getGroupCerList(@Field("GroupID") String GroupID,
                                                            @Field("PageNum") int PageNum,
                                                            @Field("PageSize") int PageSize);

    /**
     * 取消关注用户
     */
    @FormUrlEncoded
    @POST("OutFocus")
    ApiCall<Repo> cancelFocus(@Field("UserID") String UserID,
                              @Field("FocusID") String FocusID);

    /**
     * 用户视频图书馆
     */
    @FormUrlEncoded
    @POST("VideoList")
    ApiCall<Repo<List<BooklibsJHListBean>>> getVideoList(@Field("UserID") String UserID,
                                                         @Field("PageNum") String PageNum,
                                                         @Field("PageSize") String PageSize);

    /**
     * 群管理员审核入群用户
     */
    @FormUrlEncoded
    @POST("GroupAuditing")
    ApiCall<Repo> auditGroupUser(@Field("MUserID") String MUserID,
                                 @Field("GroupID") String GroupID,
                                 @Field("UserID") String UserID,
                                 @Field("status") String status);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("InsertCertification")
    ApiCall<Repo<UserRealNameBean>> insertCertification(@Field("UserID") String UserID,
                                                        @Field("RealName") String RealName,
                                                        @Field("CardID") String CardID,
                                                        @Field("Pic1") String Pic1,
                                                        @Field("Pic2") String Pic2,
                                                        @Field("Pic3") String Pic3);

    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("activityList")
    ApiCall<Repo<List<NoticeActivityListBean>>> getActivityList(@Field("UserID") String UserID);


    /**
     * 物流平台服务用户列表
     */
    @FormUrlEncoded
    @POST("ServiceUserList")
    ApiCall<Repo<List<BuyWLListBean>>> getServiceUserList(@Field("UserID") String UserID,
                                                          @Field("PageNum") int PageNum,
                                                          @Field("PageSize") int PageSize);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("UserInfo")
    ApiCall<Repo<UserInfoBean>> getUserInfo(@Field("ToUserID") String ToUserID,
                                            @Field("FromUserID") String FromUserID);

    /**
     * 视频列表／编辑
     */
    @FormUrlEncoded
    @POST("VideoListM")
    ApiCall<Repo<List<BooklibsJHListBean>>> getVideoListManage(@Field("UserID") String UserID,
                                                               @Field("PageNum") String PageNum,
                                                               @Field("PageSize") String PageSize);

    /**
     * 调整群成员职位
     */
    @FormUrlEncoded
    @POST("PositionAdjustment")
    ApiCall<Repo> adjustPosition(@Field("MUserID") String MUserID,
                                 @Field("UserID") String UserID,
                                 @Field("GroupID") String GroupID,
                                 @Field("Action") String Action);

    /**
     * 创建服务
     */
    @FormUrlEncoded
    @POST("InsertUserService")
    ApiCall<Repo> insertUserService(@Field("UserID") String UserID,
                                    @Field("ServiceMoney") String ServiceMoney,
                                    @Field("ServiceName") String ServiceName,
                                    @Field("ServiceTitle") String ServiceTitle,
                                    @Field("ServiceText") String ServiceText,
                                    @Field("Tags") String Tags);

    /**
     * 查询服务预约信息
     */
    @FormUrlEncoded
    @POST("BespeakInfo")
    ApiCall<Repo<BespeakBean>> getBespeakInfo(@Field("ServiceID") String ServiceID);

    /**
     * 照片评论列表
     */
    @FormUrlEncoded
    @POST("PhotoCommentsList")
    ApiCall<Repo<List<PhotoCommentBean>>> getPhotoComments(@Field("PhotoID") String PhotoID,
                                                           @Field("PageNum") int PageNum,
                                                           @Field("PageSize") int PageSize);

    /**
     * 获取用户视频列表
     */
    @FormUrlEncoded
    @POST("UserVideo")
    ApiCall<Repo<List<UserVideoBean>>> getUserVideos(@Field("ToUserID") String ToUserID,
                                                     @Field("FromUserID") String FromUserID);

    /**
     * 绑定手机号码／添加物流号
     */
    @FormUrlEncoded
    @POST("InsertWLMobile")
    ApiCall<Repo<InsertWLMobileBean>> insertWlMobile(@Field("UserID") String UserID,
                                                     @Field("Mobile") String Mobile,
                                                     @Field("PhoneCode") String PhoneCode);

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("BindingInfo")
    ApiCall<Repo> bindAccount(@Field("UserID") String UserID,
                              @Field("Type") String Type,
                              @Field("Code") String Code,
                              @Field("name") String name);

    /**
     * 出售物流号服务
     */
    @FormUrlEncoded
    @POST("SellWlService")
    ApiCall<Repo> sellWlService(@Field("UserID") String UserID,
                                @Field("ServiceID") String ServiceID,
                                @Field("BeginTime") String BeginTime,
                                @Field("EndTime") String EndTime,
                                @Field("ServiceProvince") String ServiceProvince,
                                @Field("ServiceCity") String ServiceCity);


    /**
     * 物流标签
     */
    @FormUrlEncoded
    @POST("WlTagsList")
    ApiCall<Repo<List<TagBean>>> getWlTags(@Field("Type") String type);


    /**
     * 获取服务评论列表
     */
    @FormUrlEncoded
    @POST("ServiceCommentsList")
    ApiCall<Repo<List<ServiceCommentsListBean>>> getServiceComments(@Field("ServiceID") String ServiceID, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize);

    /**
     * 主播周榜
     */
    @FormUrlEncoded
    @POST("LiveWeekly")
    ApiCall<Repo<List<RankBean>>> getLiveWeekly(@Field("Num") String num, @Field("LiveID") String liveId);

    /**
     * 更改密码
     */
    @FormUrlEncoded
    @POST("UpdatePwd")
    ApiCall<Repo> updatePassword(@Field("uid") String uid,
                                 @Field("oldPwd") String oldPwd,
                                 @Field("newPwd") String newPwd);

    /**
     * 获取支付字符串
     */
    @FormUrlEncoded
    @POST("GetPayStr")
    ApiCall<Repo<String>> getPayString(@Field("NiceName") String NiceName,
                                       @Field("userid") String userid,
                                       @Field("PayMoney") String PayMoney,
                                       @Field("PayValue") String PayValue);

    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("WlInfo")
    ApiCall<Repo<WlInfoBean>> getWlInfo(@Field("UserID") String UserID);

    /**
     * 用户关注列表
     */
    @FormUrlEncoded
    @POST("UserFocus")
    ApiCall<Repo<UserFocusBean>> getUserFocus(@Field("UserID") String UserID,
                                              @Field("PageNum") int PageNum,
                                              @Field("PageSize") int PageSize);

    /**
     * 主播总榜
     */
    @FormUrlEncoded
    @POST("LiveWhole")
    ApiCall<Repo<List<RankBean>>> getLiveWhole(@Field("Num") String num, @Field("LiveID") String liveId);

    /**
     * 获取小视频评论列表
     */
    @FormUrlEncoded
    @POST("UserVideoComment")
    ApiCall<Repo<List<UserVideoCommitItemBean>>> getVideoComments(@Field("VideoID") String VideoID,
                                                                  @Field("PageNum") String PageNum,
                                                                  @Field("PageSize") String PageSize);

    /**
     * 输入银行卡信息
     */
    @FormUrlEncoded
    @POST("BankCard")
    ApiCall<Repo> bindBankCard(@Field("UserID") String UserID,
                               @Field("Bank") String Bank,
                               @Field("CardID") String CardID,
                               @Field("UserName") String UserName);

    /**
     * 火力榜
     */
    @FormUrlEncoded
    @POST("FireList")
    ApiCall<Repo<List<BaseUserBean>>> getFireList(@Field("Num") String num);

    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("UserMyFocus")
    ApiCall<Repo<UserMyFocusBean>> getMyFocus(@Field("UserID") String UserID,
                                              @Field("PageNum") int PageNum,
                                              @Field("PageSize") int PageSize);

    /**
     * 获取视频详情
     */
    @FormUrlEncoded
    @POST("UserVideoInfo")
    ApiCall<Repo<UserVideoInfoBean>> getUserVideoInfo(@Field("UserID") String UserID,
                                                      @Field("VideoID") String VideoID);

    /**
     * 提交视频评论
     */
    @FormUrlEncoded
    @POST("InsertVideoComments")
    ApiCall<Repo<UserVideoCommitItemBean>> insertVideoComment(@Field("UserID") String UserID,
                                                              @Field("VideoID") String VideoID,
                                                              @Field("Text") String Text);

    /**
     * 财富榜
     */
    @FormUrlEncoded
    @POST("WealthList")
    ApiCall<Repo<List<BaseUserBean>>> getWealthList(@Field("Num") String num);

    /**
     * 我的粉丝
     */
    @FormUrlEncoded
    @POST("UserMyFans")
    ApiCall<Repo<UserMyFansBean>> getMyFans(@Field("UserID") String UserID,
                                            @Field("PageNum") int PageNum,
                                            @Field("PageSize") int PageSize);

    /**
     * 视频扣费
     */
    @FormUrlEncoded
    @POST("VideoFeeDeduction")
    ApiCall<Repo<UserVideoCommitItemBean>> deductVideoFee(@Field("VideoID") String VideoID, @Field("UserID") String UserID);

    /**
     * 搜索直播
     */
    @FormUrlEncoded
    @POST("SearchLive")
    ApiCall<Repo<SearchLiveListBean>> searchLive(@Field("KeyWord") String KeyWord,
                                                 @Field("PageNum") String PageNum,
                                                 @Field("PageSize") String PageSize);

    /**
     * 查询物流服务信息
     */
    @FormUrlEncoded
    @POST("WlServiceInfo")
    ApiCall<Repo<List<WlServiceInfoBean>>> getWlServiceInfo(@Field("UserID") String UserID);

    /**
     * 发现--用户列表
     */
    @FormUrlEncoded
    @POST("FindUserList")
    ApiCall<Repo<List<FindUserBean>>> findUsers(@Field("Type") String Type,
                                                @Field("PageNum") int PageNum,
                                                @Field("PageSize") int PageSize);

    /**
     * 群信息
     */
    @FormUrlEncoded
    @POST("GroupInfo")
    ApiCall<Repo<GroupBean>> getGroupInfo(@Field("UserID") String UserID,
                                          @Field("GroupID") String GroupID);

    /**
     * 搜索物流号
     */
    @FormUrlEncoded
    @POST("SearchWL")
    ApiCall<Repo<SearchWLListBean>> searchWl(@Field("KeyWord") String KeyWord,
                                             @Field("PageNum") String PageNum,
                                             @Field("PageSize") String PageSize);

    /**
     * 获取用户照片
     */
    @FormUrlEncoded
    @POST("UserPhoto")
    ApiCall<Repo<List<PictureAlbumBean>>> getUserPhotos(@Field("UserID") String UserID);

    /**
     * 主动退群
     */
    @FormUrlEncoded
    @POST("OutGroup")
    ApiCall<Repo> leaveGroup(@Field("UserID") String UserID,
                             @Field("GroupID") String GroupID);

    /**
     * 视频搜索
     */
    @FormUrlEncoded
    @POST("SearchVideo")
    ApiCall<Repo<SearchVideoListBean>> searchVideo(@Field("KeyWord") String KeyWord,
                                                   @Field("PageNum") String PageNum,
                                                   @Field("PageSize") String PageSize);

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("DelPhoto")
    ApiCall<Repo> deletePhoto(@Field("PhotoID") String PhotoID);

    /**
     * 封群
     */
    @FormUrlEncoded
    @POST("CloseGroup")
    ApiCall<Repo> closeGroup(@Field("MUserID") String MUserID,
                             @Field("GroupID") String GroupID);

    /**
     * 群认证
     */
    @FormUrlEncoded
    @POST("InsertGroupCer")
    ApiCall<Repo> insertGroupCertification(@Field("UserID") String UserID,
                                           @Field("GroupID") String GroupID,
                                           @Field("CerText") String CerText);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("CancellationOfOrder")
    ApiCall<Repo> cancelOrder(@Field("OrderID") String OrderID);

    /**
     * 更改群公告
     */
    @FormUrlEncoded
    @POST("GroupText")
    ApiCall<Repo> updateGroupText(@Field("GroupID") String GroupID,
                                  @Field("GroupText") String GroupText);

    /**
     * 踢群用户
     */
    @FormUrlEncoded
    @POST("PleaseOutGroup")
    ApiCall<Repo> removeGroupMember(@Field("MUserID") String MUserID,
                                    @Field("UserID") String UserID,
                                    @Field("GroupID") String GroupID);

    /**
     * 查询物流订单具体信息
     */
    @FormUrlEncoded
    @POST("WLOrderSee")
    ApiCall<Repo> getWlOrderDetail(@Field("OrderID") String OrderID);

    /**
     * 预约按钮
     */
    @FormUrlEncoded
    @POST("BespeakBtn")
    ApiCall<Repo> bespeak(@Field("UserID") String UserID,
                          @Field("ServiceID") String ServiceID);

    /**
     * 群成员置顶
     */
    @FormUrlEncoded
    @POST("GroupUserStick")
    ApiCall<Repo> stickGroupUser(@Field("MUserID") String MUserID,
                                 @Field("UserID") String UserID,
                                 @Field("GroupID") String GroupID);

    /**
     * 我的火力
     */
    @FormUrlEncoded
    @POST("MyFireValue")
    ApiCall<Repo<FireValueBean>> getFireValue(@Field("UserID") String UserID);

    /**
     * 上传照片
     */
    @FormUrlEncoded
    @POST("InsertUserPhoto")
    ApiCall<Repo<PictureAlbumBean>> insertUserPhoto(@Field("UserID") String UserID,
                                                    @Field("Pic") String Pic);

    /**
     * 提交照片评论
     */
    @FormUrlEncoded
    @POST("PhotoComments")
    ApiCall<Repo<PhotoCommentBean>> insertPhotoComment(@Field("UserID") String UserID,
                                                       @Field("PhotoID") String PhotoID,
                                                       @Field("Text") String Text);

    /**
     * 获取麦序列表
     */
    @FormUrlEncoded
    @POST("LiveMcList")
    ApiCall<Repo<List<MicListBean>>> getLiveMcList(@Field("LiveID") String LiveID);

    /**
     * 举报照片
     */
    @FormUrlEncoded
    @POST("PhotoReport")
    ApiCall<Repo> reportPhoto(@Field("UserID") String UserID,
                              @Field("PhotoID") String PhotoID);

    /**
     * 提交服务评论
     */
    @FormUrlEncoded
    @POST("ServiceComments")
    ApiCall<Repo> insertServiceComment(@Field("OrderID") String OrderID, @Field("UserID") String UserID, @Field("Text") String Text);

    /**
     * 直播结束
     */
    @FormUrlEncoded
    @POST("LiveEnd")
    ApiCall<Repo> endLive(@Field("LiveID") String LiveID);

    /**
     * 更新物流订单状态
     */
    @FormUrlEncoded
    @POST("WLOrderState")
    ApiCall<Repo> updateWlOrderState(@Field("OrderID") String OrderID, @Field("Type") String Type);

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("LiveMc")
    ApiCall<Repo<List<MicListBean>>> getLiveMc(@Field("UserID") String UserID, @Field("LiveID") String LiveID, @Field("Type") String Type);

    /**
     * 获取直播间用户列表
     */
    @FormUrlEncoded
    @POST("LiveUserList")
    ApiCall<Repo<List<MicListBean>>> getLiveUserList(@Field("LiveID") String LiveID);

    /**
     * 服务付款
     */
    @FormUrlEncoded
    @POST("PayBtn")
    ApiCall<Repo> payOrder(@Field("OrderID") String OrderID, @Field("UserID") String UserID);

    /**
     * 主播用户开关麦
     */
    @FormUrlEncoded
    @POST("LiveUser")
    ApiCall<Repo> updateLiveUser(@Field("UserID") String UserID, @Field("LiveID") String LiveID, @Field("Type") String Type);

    /**
     * 提交直播心跳
     */
    @FormUrlEncoded
    @POST("LiveHeartbeat")
    ApiCall<Repo> sendLiveHeartbeat(@Field("LiveID") String LiveID);

    /**
     * 直播屏蔽、显示
     */
    @FormUrlEncoded
    @POST("LiveState")
    ApiCall<Repo> updateLiveState(@Field("UserID") String UserID, @Field("Type") String Type);

    /**
     * 看直播时点击用户
     */
    @FormUrlEncoded
    @POST("LiveUserInfo")
    ApiCall<Repo<MicListBean>> getLiveUserInfo(@Field("UserID") String UserID, @Field("LiveID") String LiveID, @Field("UserIDL") String UserIDL);

    /**
     * 获取直播间礼物列表
     */
    @FormUrlEncoded
    @POST("GiftList")
    ApiCall<Repo<List<GiftBean>>> getGiftList(@Field("LiveId") String LiveId);

    /**
     * 判断直播间密码是否正确
     */
    @FormUrlEncoded
    @POST("checkLivePwd")
    ApiCall<Repo> checkLivePassword(@Field("liveId") String liveId, @Field("pwd") String pwd);

    /**
     * 管理员禁言
     */
    @FormUrlEncoded
    @POST("LiveGag")
    ApiCall<Repo> setLiveGag(@Field("LiveID") String LiveID, @Field("UserID") String UserID, @Field("ControlType") String ControlType);

    /**
     * 获取直播信息
     */
    @FormUrlEncoded
    @POST("GetLiveInfo")
    ApiCall<Repo<LiveBaseBean>> getLiveInfo(@Field("LiveID") String LiveID);

    /**
     * 添加回放
     */
    @FormUrlEncoded
    @POST("InsertPlayback")
    ApiCall<Repo> insertPlayback(@Field("UserID") String UserID, @Field("Path") String Path);

    /**
     * 更新推流地址
     */
    @FormUrlEncoded
    @POST("UpdatePushUrl")
    ApiCall<Repo> updatePushUrl(@Field("Userid") String Userid, @Field("url") String url, @Field("hlsurl") String hlsurl);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("WithdrawDeposit")
    ApiCall<Repo<TakeMoneyBean>> withdrawDeposit(@Field("UserID") String UserID);


    /**
     * 看直播按钮支付
     */
    @FormUrlEncoded
    @POST("CallPay")
    ApiCall<Repo> callPay(@Field("UserID") String UserID, @Field("LiveID") String LiveID);

    /**
     * 获取融云聊天Token
     */
    @FormUrlEncoded
    @POST("GetRongToken")
    ApiCall<Repo<RongTokenBean>> getRongToken(@Field("userid") String userid, @Field("username") String username, @Field("headurl") String headurl);

    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("UnbundlingBankCard")
    ApiCall<Repo> unbindBankCard(@Field("UserID") String UserID);

    /**
     * 判断是否为好友
     */
    @FormUrlEncoded
    @POST("IsFriend")
    ApiCall<Repo> isFriend(@Field("UserID1") String UserID1, @Field("UserID2") String UserID2);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("GiftGiving")
    ApiCall<Repo> giveGift(@Field("UserID") String UserID, @Field("ToUserID") String ToUserID, @Field("GiftID") String GiftID);

    /**
     * 财富转换
     */
    @FormUrlEncoded
    @POST("ExchangeMoney")
    ApiCall<Repo> exchangeMoney(@Field("UserID") String UserID, @Field("Type") String Type);

    /**
     * 获取转换记录
     */
    @FormUrlEncoded
    @POST("ExchangeList")
    ApiCall<Repo<List<ExchangeRecord>>> getExchangeList(@Field("UserID") String UserID, @Field("Type") String Type);

    /**
     * 兑换人民币
     */
    @FormUrlEncoded
    @POST("ExchangeRMB")
    ApiCall<Repo> exchangeRmb(@Field("UserID") String UserID, @Field("RMB") String RMB);
}
