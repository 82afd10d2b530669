/*
 * Declares the client's remote API as a Retrofit 2 interface, one abstract method per server
 * endpoint, with each return type an RxJava 1 Observable. Retrofit generates the implementation at
 * runtime. Each path string is resolved against the base URL configured on the Retrofit builder.
 * For the Observable and bean return types to work, that builder needs an RxJava call adapter
 * factory and a converter that can produce Repo and the bean classes. Most results come wrapped in
 * Repo, either typed with a payload such as Repo<LoginBean> or raw when the caller only needs the
 * outcome.
 */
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

import rx.Observable;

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
    Observable<MovieEntry> getTop250Movies(@Query("start") int start, @Query("count") int count);

    /**
     * 获取Token
     */
    @POST("GetToken")
    Observable<Repo<TokenBean>> getToken();

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("InsertPic")
    Observable<Repo<PictureBean>> insertPic(@Field("Pic") String url);

    /**
     * 设置服务状态
     */
    @FormUrlEncoded
    @POST("ServiceState")
    Observable<Repo> updateServiceState(@Field("ServiceID") String ServiceID, @Field("Type") int Type);

    /**
     * 获取往期直播
     */
    @FormUrlEncoded
    @POST("PlaybackList")
    Observable<Repo<List<PlaybackListBean>>> getPlaybackList(@Field("UserID") String UserID, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize);

    /**
     * 物流平台主列表
     */
    @FormUrlEncoded
    @POST("SaleWLList")
    Observable<Repo<List<BuyWLListBean>>> getSaleWLList(@Field("UserID") String UserID, @Field("Type") int Type, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize);

    /**
     * 正在直播
     */
    @FormUrlEncoded
    @POST("LiveList")
    Observable<Repo<List<LiveBaseBean>>> getLiveList(@Field("UserID") String UserID, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize, @Field("Type") String Type);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("PhoneCode")
    Observable<Repo<VcodeBean>> sendPhoneCode(@Field("phone") String phone, @Field("use") String use);

    /**
     * 获取群成员
     */
    @FormUrlEncoded
    @POST("GroupUserList")
    Observable<Repo<GroupMember>> getGroupUserList(@Field("UserID") String UserID,
                                                @Field("GroupID") String GroupID,
                                                @Field("PageNum") int PageNum,
                                                @Field("PageSize") int PageSize);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("RetrievePassword")
    Observable<Repo> retrievePassword(@Field("Mobile") String Mobile,
                                   @Field("newPwd") String newPwd,
                                   @Field("PhoneCode") String PhoneCode);

    /**
     * 创建群
     */
    @FormUrlEncoded
    @POST("InsertGroupAndroid")
    Observable<Repo<InsertGroupBean>> insertGroup(@Field("UserID") String UserID,
                                               @Field("GroupName") String GroupName,
                                               @Field("GroupText") String GroupText,
                                               @Field("GroupHead") String GroupHead);

    /**
     * 创建直播
     */
    @FormUrlEncoded
    @POST("CreateLive")
    Observable<Repo<LiveBaseBean>> createLive(@Field("UserID") String UserID,
                                           @Field("LiveTitle") String LiveTitle,
                                           @Field("LiveImg") String LiveImg,
                                           @Field("LiveTags") String LiveTags,
                                           @Field("LivePwd") String LivePwd);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("InsertUser")
    Observable<Repo<RegisterBean>> insertUser(@Field("Sex") String Sex,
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
    Observable<Repo<UpVideoBean>> insertUserVideo(@Field("UserID") String UserID,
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
    Observable<Repo<InsertUserWLBean>> insertUserWl(@Field("UserID") String UserID,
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
    Observable<Repo<List<RecommendBean>>> getRecommendUsers(@Field("UserID") String UserID);

    /**
     * 获取我的群列表
     */
    @FormUrlEncoded
    @POST("GroupList")
    Observable<Repo<List<GroupBean>>> getGroupList(@Field("UserID") String UserID,
                                                @Field("PageNum") int PageNum,
                                                @Field("PageSize") int PageSize);

    /**
     * 获取找物流账号列表
     */
    @FormUrlEncoded
    @POST("BuyWLList")
    Observable<Repo<List<BuyWLListBean>>> getBuyWLList(@Field("UserID") String UserID,
                                                    @Field("Type") int Type,
                                                    @Field("PageNum") int PageNum,
                                                    @Field("PageSize") int PageSize);

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("InsertFocus")
    Observable<Repo> insertFocus(@Field("UserID") String UserID,
                              @Field("FocusID") String FocusID);

    /**
     * 服务列表
     */
    @FormUrlEncoded
    @POST("ServiceList")
    Observable<Repo<List<ServiceListBean>>> getServiceList(@Field("Province") String Province,
                                                        @Field("Sex") String Sex,
                                                        @Field("PageNum") int PageNum,
                                                        @Field("PageSize") int PageSize);

    /**
     * 编辑个人资料
     */
    @FormUrlEncoded
    @POST("UpdateUserInfo")
    Observable<Repo<UserInfoEditBean>> updateUserInfo(@Field("UserID") String UserID,
                                                   @Field("Text") String Text,
                                                   @Field("Type") String Type);

    /**
     * 绑定/更改手机号
     */
    @FormUrlEncoded
    @POST("UpdateUserPhone")
    Observable<Repo> updateUserPhone(@Field("UserID") String UserID,
                                  @Field("Mobile") String Mobile,
                                  @Field("PhoneCode") String PhoneCode,
                                  @Field("Pwd") String Pwd);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Login")
    Observable<Repo<LoginBean>> login(@Field("Type") String Type,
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
    Observable<Repo<List<NoticeActivityListBean>>> getNoticeList(@Field("UserID") String UserID);

    /**
     * 群认证申请列表
     */
    @FormUrlEncoded
    @POST("GroupCerList")
    Observable<Repo<List<ApplyGroupUserInfo>>> getGroupCerList(@Field("GroupID") String GroupID,
                                                            @Field("PageNum") int PageNum,
                                                            @Field("PageSize") int PageSize);

    /**
     * 取消关注用户
     */
    @FormUrlEncoded
    @POST("OutFocus")
    Observable<Repo> cancelFocus(@Field("UserID") String UserID,
                              @Field("FocusID") String FocusID);

    /**
     * 用户视频图书馆
     */
    @FormUrlEncoded
    @POST("VideoList")
    Observable<Repo<List<BooklibsJHListBean>>> getVideoList(@Field("UserID") String UserID,
                                                         @Field("PageNum") String PageNum,
                                                         @Field("PageSize") String PageSize);

    /**
     * 群管理员审核入群用户
     */
    @FormUrlEncoded
    @POST("GroupAuditing")
    Observable<Repo> auditGroupUser(@Field("MUserID") String MUserID,
                                 @Field("GroupID") String GroupID,
                                 @Field("UserID") String UserID,
                                 @Field("status") String status);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("InsertCertification")
    Observable<Repo<UserRealNameBean>> insertCertification(@Field("UserID") String UserID,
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
    Observable<Repo<List<NoticeActivityListBean>>> getActivityList(@Field("UserID") String UserID);


    /**
     * 物流平台服务用户列表
     */
    @FormUrlEncoded
    @POST("ServiceUserList")
    Observable<Repo<List<BuyWLListBean>>> getServiceUserList(@Field("UserID") String UserID,
                                                          @Field("PageNum") int PageNum,
                                                          @Field("PageSize") int PageSize);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("UserInfo")
    Observable<Repo<UserInfoBean>> getUserInfo(@Field("ToUserID") String ToUserID,
                                            @Field("FromUserID") String FromUserID);

    /**
     * 视频列表／编辑
     */
    @FormUrlEncoded
    @POST("VideoListM")
    Observable<Repo<List<BooklibsJHListBean>>> getVideoListManage(@Field("UserID") String UserID,
                                                               @Field("PageNum") String PageNum,
                                                               @Field("PageSize") String PageSize);

    /**
     * 调整群成员职位
     */
    @FormUrlEncoded
    @POST("PositionAdjustment")
    Observable<Repo> adjustPosition(@Field("MUserID") String MUserID,
                                 @Field("UserID") String UserID,
                                 @Field("GroupID") String GroupID,
                                 @Field("Action") String Action);

    /**
     * 创建服务
     */
    @FormUrlEncoded
    @POST("InsertUserService")
    Observable<Repo> insertUserService(@Field("UserID") String UserID,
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
    Observable<Repo<BespeakBean>> getBespeakInfo(@Field("ServiceID") String ServiceID);

    /**
     * 照片评论列表
     */
    @FormUrlEncoded
    @POST("PhotoCommentsList")
    Observable<Repo<List<PhotoCommentBean>>> getPhotoComments(@Field("PhotoID") String PhotoID,
                                                           @Field("PageNum") int PageNum,
                                                           @Field("PageSize") int PageSize);

    /**
     * 获取用户视频列表
     */
    @FormUrlEncoded
    @POST("UserVideo")
    Observable<Repo<List<UserVideoBean>>> getUserVideos(@Field("ToUserID") String ToUserID,
                                                     @Field("FromUserID") String FromUserID);

    /**
     * 绑定手机号码／添加物流号
     */
    @FormUrlEncoded
    @POST("InsertWLMobile")
    Observable<Repo<InsertWLMobileBean>> insertWlMobile(@Field("UserID") String UserID,
                                                     @Field("Mobile") String Mobile,
                                                     @Field("PhoneCode") String PhoneCode);

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("BindingInfo")
    Observable<Repo> bindAccount(@Field("UserID") String UserID,
                              @Field("Type") String Type,
                              @Field("Code") String Code,
                              @Field("name") String name);

    /**
     * 出售物流号服务
     */
    @FormUrlEncoded
    @POST("SellWlService")
    Observable<Repo<Repo>> sellWlService(@Field("UserID") String UserID,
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
    Observable<Repo<List<TagBean>>> getWlTags(@Field("Type") String type);


    /**
     * 获取服务评论列表
     */
    @FormUrlEncoded
    @POST("ServiceCommentsList")
    Observable<Repo<List<ServiceCommentsListBean>>> getServiceComments(@Field("ServiceID") String ServiceID, @Field("PageNum") int PageNum, @Field("PageSize") int PageSize);

    /**
     * 主播周榜
     */
    @FormUrlEncoded
    @POST("LiveWeekly")
    Observable<Repo<List<RankBean>>> getLiveWeekly(@Field("Num") String num, @Field("LiveID") String liveId);

    /**
     * 更改密码
     */
    @FormUrlEncoded
    @POST("UpdatePwd")
    Observable<Repo> updatePassword(@Field("uid") String uid,
                                 @Field("oldPwd") String oldPwd,
                                 @Field("newPwd") String newPwd);

    /**
     * 获取支付字符串
     */
    @FormUrlEncoded
    @POST("GetPayStr")
    Observable<Repo<String>> getPayString(@Field("NiceName") String NiceName,
                                       @Field("userid") String userid,
                                       @Field("PayMoney") String PayMoney,
                                       @Field("PayValue") String PayValue);

    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("WlInfo")
    Observable<Repo<WlInfoBean>> getWlInfo(@Field("UserID") String UserID);

    /**
     * 用户关注列表
     */
    @FormUrlEncoded
    @POST("UserFocus")
    Observable<Repo<UserFocusBean>> getUserFocus(@Field("UserID") String UserID,
                                              @Field("PageNum") int PageNum,
                                              @Field("PageSize") int PageSize);

    /**
     * 主播总榜
     */
    @FormUrlEncoded
    @POST("LiveWhole")
    Observable<Repo<List<RankBean>>> getLiveWhole(@Field("Num") String num, @Field("LiveID") String liveId);

    /**
     * 获取小视频评论列表
     */
    @FormUrlEncoded
    @POST("UserVideoComment")
    Observable<Repo<List<UserVideoCommitItemBean>>> getVideoComments(@Field("VideoID") String VideoID,
                                                                  @Field("PageNum") String PageNum,
                                                                  @Field("PageSize") String PageSize);

    /**
     * 输入银行卡信息
     */
    @FormUrlEncoded
    @POST("BankCard")
    Observable<Repo> bindBankCard(@Field("UserID") String UserID,
                               @Field("Bank") String Bank,
                               @Field("CardID") String CardID,
                               @Field("UserName") String UserName);

    /**
     * 火力榜
     */
    @FormUrlEncoded
    @POST("FireList")
    Observable<Repo<List<BaseUserBean>>> getFireList(@Field("Num") String num);

    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("UserMyFocus")
    Observable<Repo<UserMyFocusBean>> getMyFocus(@Field("UserID") String UserID,
                                              @Field("PageNum") int PageNum,
                                              @Field("PageSize") int PageSize);

    /**
     * 获取视频详情
     */
    @FormUrlEncoded
    @POST("UserVideoInfo")
    Observable<Repo<UserVideoInfoBean>> getUserVideoInfo(@Field("UserID") String UserID,
                                                      @Field("VideoID") String VideoID);

    /**
     * 提交视频评论
     */
    @FormUrlEncoded
    @POST("InsertVideoComments")
    Observable<Repo<UserVideoCommitItemBean>> insertVideoComment(@Field("UserID") String UserID,
                                                              @Field("VideoID") String VideoID,
                                                              @Field("Text") String Text);

    /**
     * 财富榜
     */
    @FormUrlEncoded
    @POST("WealthList")
    Observable<Repo<List<BaseUserBean>>> getWealthList(@Field("Num") String num);

    /**
     * 我的粉丝
     */
    @FormUrlEncoded
    @POST("UserMyFans")
    Observable<Repo<UserMyFansBean>> getMyFans(@Field("UserID") String UserID,
                                            @Field("PageNum") int PageNum,
                                            @Field("PageSize") int PageSize);

    /**
     * 视频扣费
     */
    @FormUrlEncoded
    @POST("VideoFeeDeduction")
    Observable<Repo<UserVideoCommitItemBean>> deductVideoFee(@Field("VideoID") String VideoID, @Field("UserID") String UserID);

    /**
     * 搜索直播
     */
    @FormUrlEncoded
    @POST("SearchLive")
    Observable<Repo<SearchLiveListBean>> searchLive(@Field("KeyWord") String KeyWord,
                                                 @Field("PageNum") String PageNum,
                                                 @Field("PageSize") String PageSize);

    /**
     * 查询物流服务信息
     */
    @FormUrlEncoded
    @POST("WlServiceInfo")
    Observable<Repo<List<WlServiceInfoBean>>> getWlServiceInfo(@Field("UserID") String UserID);

    /**
     * 发现--用户列表
     */
    @FormUrlEncoded
    @POST("FindUserList")
    Observable<Repo<List<FindUserBean>>> findUsers(@Field("Type") String Type,
                                                @Field("PageNum") int PageNum,
                                                @Field("PageSize") int PageSize);

    /**
     * 群信息
     */
    @FormUrlEncoded
    @POST("GroupInfo")
    Observable<Repo<GroupBean>> getGroupInfo(@Field("UserID") String UserID,
                                          @Field("GroupID") String GroupID);

    /**
     * 搜索物流号
     */
    @FormUrlEncoded
    @POST("SearchWL")
    Observable<Repo<SearchWLListBean>> searchWl(@Field("KeyWord") String KeyWord,
                                             @Field("PageNum") String PageNum,
                                             @Field("PageSize") String PageSize);

    /**
     * 获取用户照片
     */
    @FormUrlEncoded
    @POST("UserPhoto")
    Observable<Repo<List<PictureAlbumBean>>> getUserPhotos(@Field("UserID") String UserID);

    /**
     * 主动退群
     */
    @FormUrlEncoded
    @POST("OutGroup")
    Observable<Repo> leaveGroup(@Field("UserID") String UserID,
                             @Field("GroupID") String GroupID);

    /**
     * 视频搜索
     */
    @FormUrlEncoded
    @POST("SearchVideo")
    Observable<Repo<SearchVideoListBean>> searchVideo(@Field("KeyWord") String KeyWord,
                                                   @Field("PageNum") String PageNum,
                                                   @Field("PageSize") String PageSize);

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("DelPhoto")
    Observable<Repo> deletePhoto(@Field("PhotoID") String PhotoID);

    /**
     * 封群
     */
    @FormUrlEncoded
    @POST("CloseGroup")
    Observable<Repo> closeGroup(@Field("MUserID") String MUserID,
                             @Field("GroupID") String GroupID);

    /**
     * 群认证
     */
    @FormUrlEncoded
    @POST("InsertGroupCer")
    Observable<Repo> insertGroupCertification(@Field("UserID") String UserID,
                                           @Field("GroupID") String GroupID,
                                           @Field("CerText") String CerText);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("CancellationOfOrder")
    Observable<Repo> cancelOrder(@Field("OrderID") String OrderID);

    /**
     * 更改群公告
     */
    @FormUrlEncoded
    @POST("GroupText")
    Observable<Repo> updateGroupText(@Field("GroupID") String GroupID,
                                  @Field("GroupText") String GroupText);

    /**
     * 踢群用户
     */
    @FormUrlEncoded
    @POST("PleaseOutGroup")
    Observable<Repo> removeGroupMember(@Field("MUserID") String MUserID,
                                    @Field("UserID") String UserID,
                                    @Field("GroupID") String GroupID);

    /**
     * 查询物流订单具体信息
     */
    @FormUrlEncoded
    @POST("WLOrderSee")
    Observable<Repo> getWlOrderDetail(@Field("OrderID") String OrderID);

    /**
     * 预约按钮
     */
    @FormUrlEncoded
    @POST("BespeakBtn")
    Observable<Repo> bespeak(@Field("UserID") String UserID,
                          @Field("ServiceID") String ServiceID);

    /**
     * 群成员置顶
     */
    @FormUrlEncoded
    @POST("GroupUserStick")
    Observable<Repo> stickGroupUser(@Field("MUserID") String MUserID,
                                 @Field("UserID") String UserID,
                                 @Field("GroupID") String GroupID);

    /**
     * 我的火力
     */
    @FormUrlEncoded
    @POST("MyFireValue")
    Observable<Repo<FireValueBean>> getFireValue(@Field("UserID") String UserID);

    /**
     * 上传照片
     */
    @FormUrlEncoded
    @POST("InsertUserPhoto")
    Observable<Repo<PictureAlbumBean>> insertUserPhoto(@Field("UserID") String UserID,
                                                    @Field("Pic") String Pic);

    /**
     * 提交照片评论
     */
    @FormUrlEncoded
    @POST("PhotoComments")
    Observable<Repo<PhotoCommentBean>> insertPhotoComment(@Field("UserID") String UserID,
                                                       @Field("PhotoID") String PhotoID,
                                                       @Field("Text") String Text);

    /**
     * 获取麦序列表
     */
    @FormUrlEncoded
    @POST("LiveMcList")
    Observable<Repo<List<MicListBean>>> getLiveMcList(@Field("LiveID") String LiveID);

    /**
     * 举报照片
     */
    @FormUrlEncoded
    @POST("PhotoReport")
    Observable<Repo> reportPhoto(@Field("UserID") String UserID,
                              @Field("PhotoID") String PhotoID);

    /**
     * 提交服务评论
     */
    @FormUrlEncoded
    @POST("ServiceComments")
    Observable<Repo> insertServiceComment(@Field("OrderID") String OrderID, @Field("UserID") String UserID, @Field("Text") String Text);

    /**
     * 直播结束
     */
    @FormUrlEncoded
    @POST("LiveEnd")
    Observable<Repo> endLive(@Field("LiveID") String LiveID);

    /**
     * 更新物流订单状态
     */
    @FormUrlEncoded
    @POST("WLOrderState")
    Observable<Repo> updateWlOrderState(@Field("OrderID") String OrderID, @Field("Type") String Type);

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("LiveMc")
    Observable<Repo<List<MicListBean>>> getLiveMc(@Field("UserID") String UserID, @Field("LiveID") String LiveID, @Field("Type") String Type);

    /**
     * 获取直播间用户列表
     */
    @FormUrlEncoded
    @POST("LiveUserList")
    Observable<Repo<List<MicListBean>>> getLiveUserList(@Field("LiveID") String LiveID);

    /**
     * 服务付款
     */
    @FormUrlEncoded
    @POST("PayBtn")
    Observable<Repo> payOrder(@Field("OrderID") String OrderID, @Field("UserID") String UserID);

    /**
     * 主播用户开关麦
     */
    @FormUrlEncoded
    @POST("LiveUser")
    Observable<Repo> updateLiveUser(@Field("UserID") String UserID, @Field("LiveID") String LiveID, @Field("Type") String Type);

    /**
     * 提交直播心跳
     */
    @FormUrlEncoded
    @POST("LiveHeartbeat")
    Observable<Repo> sendLiveHeartbeat(@Field("LiveID") String LiveID);

    /**
     * 直播屏蔽、显示
     */
    @FormUrlEncoded
    @POST("LiveState")
    Observable<Repo> updateLiveState(@Field("UserID") String UserID, @Field("Type") String Type);

    /**
     * 看直播时点击用户
     */
    @FormUrlEncoded
    @POST("LiveUserInfo")
    Observable<Repo<MicListBean>> getLiveUserInfo(@Field("UserID") String UserID, @Field("LiveID") String LiveID, @Field("UserIDL") String UserIDL);

    /**
     * 获取直播间礼物列表
     */
    @FormUrlEncoded
    @POST("GiftList")
    Observable<Repo<List<GiftBean>>> getGiftList(@Field("LiveId") String LiveId);

    /**
     * 判断直播间密码是否正确
     */
    @FormUrlEncoded
    @POST("checkLivePwd")
    Observable<Repo> checkLivePassword(@Field("liveId") String liveId, @Field("pwd") String pwd);

    /**
     * 管理员禁言
     */
    @FormUrlEncoded
    @POST("LiveGag")
    Observable<Repo> setLiveGag(@Field("LiveID") String LiveID, @Field("UserID") String UserID, @Field("ControlType") String ControlType);

    /**
     * 获取直播信息
     */
    @FormUrlEncoded
    @POST("GetLiveInfo")
    Observable<Repo<LiveBaseBean>> getLiveInfo(@Field("LiveID") String LiveID);

    /**
     * 添加回放
     */
    @FormUrlEncoded
    @POST("InsertPlayback")
    Observable<Repo> insertPlayback(@Field("UserID") String UserID, @Field("Path") String Path);

    /**
     * 更新推流地址
     */
    @FormUrlEncoded
    @POST("UpdatePushUrl")
    Observable<Repo> updatePushUrl(@Field("Userid") String Userid, @Field("url") String url, @Field("hlsurl") String hlsurl);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("WithdrawDeposit")
    Observable<Repo<TakeMoneyBean>> withdrawDeposit(@Field("UserID") String UserID);


    /**
     * 看直播按钮支付
     */
    @FormUrlEncoded
    @POST("CallPay")
    Observable<Repo> callPay(@Field("UserID") String UserID, @Field("LiveID") String LiveID);

    /**
     * 获取融云聊天Token
     */
    @FormUrlEncoded
    @POST("GetRongToken")
    Observable<Repo<RongTokenBean>> getRongToken(@Field("userid") String userid, @Field("username") String username, @Field("headurl") String headurl);

    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("UnbundlingBankCard")
    Observable<Repo> unbindBankCard(@Field("UserID") String UserID);

    /**
     * 判断是否为好友
     */
    @FormUrlEncoded
    @POST("IsFriend")
    Observable<Repo> isFriend(@Field("UserID1") String UserID1, @Field("UserID2") String UserID2);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("GiftGiving")
    Observable<Repo> giveGift(@Field("UserID") String UserID, @Field("ToUserID") String ToUserID, @Field("GiftID") String GiftID);

    /**
     * 财富转换
     */
    @FormUrlEncoded
    @POST("ExchangeMoney")
    Observable<Repo> exchangeMoney(@Field("UserID") String UserID, @Field("Type") String Type);

    /**
     * 获取转换记录
     */
    @FormUrlEncoded
    @POST("ExchangeList")
    Observable<Repo<List<ExchangeRecord>>> getExchangeList(@Field("UserID") String UserID, @Field("Type") String Type);

    /**
     * 兑换人民币
     */
    @FormUrlEncoded
    @POST("ExchangeRMB")
    Observable<Repo> exchangeRmb(@Field("UserID") String UserID, @Field("RMB") String RMB);
}
