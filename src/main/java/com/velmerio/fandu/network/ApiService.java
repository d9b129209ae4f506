/*
 * Declares the app's Retrofit HTTP API. Each method POSTs its Map argument as the request body to
 * a path under api/User/ and returns an RxJava 1 Observable of a BaseEntityRes envelope whose data
 * type varies by endpoint. The relative paths resolve against the base URL the Retrofit instance
 * is built with. No request is sent until the Observable is subscribed, and each subscription
 * issues a new request.
 */
package com.velmerio.fandu.network;

import com.velmerio.fandu.bean.AlipayBean;
import com.velmerio.fandu.bean.ApplyUsersBean;
import com.velmerio.fandu.bean.BannerNewsBean;
import com.velmerio.fandu.bean.CommentHuifuAllsBean;
import com.velmerio.fandu.bean.CommentResBean;
import com.velmerio.fandu.bean.CommentsBean;
import com.velmerio.fandu.bean.CreateFamilyConfigBean;
import com.velmerio.fandu.bean.DarenBean;
import com.velmerio.fandu.bean.DarenDataBean;
import com.velmerio.fandu.bean.DashangConfigBean;
import com.velmerio.fandu.bean.FamilyDetailBean;
import com.velmerio.fandu.bean.FamilyInfoBean;
import com.velmerio.fandu.bean.FamilyManagerBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.FankuiBean;
import com.velmerio.fandu.bean.FansiListBean;
import com.velmerio.fandu.bean.FatieLimitBean;
import com.velmerio.fandu.bean.FengjinReasonBean;
import com.velmerio.fandu.bean.FengjinUsersBean;
import com.velmerio.fandu.bean.FriendApplyBean;
import com.velmerio.fandu.bean.FriendBean;
import com.velmerio.fandu.bean.GameBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.HuiyuansBean;
import com.velmerio.fandu.bean.JifenBean;
import com.velmerio.fandu.bean.JifenJilusBean;
import com.velmerio.fandu.bean.JubaoConfigBean;
import com.velmerio.fandu.bean.ManagersBean;
import com.velmerio.fandu.bean.MyQianbaoBean;
import com.velmerio.fandu.bean.PinglunHuifuBean;
import com.velmerio.fandu.bean.PostResBean;
import com.velmerio.fandu.bean.QianbaosBean;
import com.velmerio.fandu.bean.SearchAllBean;
import com.velmerio.fandu.bean.SearchBean;
import com.velmerio.fandu.bean.SearchFamilyBean;
import com.velmerio.fandu.bean.SearchPostBean;
import com.velmerio.fandu.bean.SearchUserBean;
import com.velmerio.fandu.bean.ShensuUsersBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.bean.TixianjiluBean;
import com.velmerio.fandu.bean.TiyanBean;
import com.velmerio.fandu.bean.TongzhiBean;
import com.velmerio.fandu.bean.TuanduiResBean;
import com.velmerio.fandu.bean.TuiguangCenterBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.UserCashBean;
import com.velmerio.fandu.bean.UserJianBean;
import com.velmerio.fandu.bean.UserhomeDataBean;
import com.velmerio.fandu.bean.WeixinPay;
import com.velmerio.fandu.bean.XiaoxiBean;
import com.velmerio.fandu.bean.YaoqingUsersBean;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime. Because every body is an untyped Map, nothing
 * checks its keys at compile time, so each caller must supply the fields the server expects.
 */
public interface ApiService {

    /**
     * Returns SearchPostBean rather than the HomeTieziBean used by the other post lists, so search
     * results are parsed with a separate model.
     */
    @POST("api/User/SearchPosts")
    Observable<BaseEntityRes<SearchPostBean>> SearchPosts(@Body Map<String, Object> map);

    /**
     * Like the WeChat variant below, the plain logins and the registration calls, this replies
     * with a UserBean, so one handler can process the result of any of them.
     */
    @POST("api/User/QQLoginBindMobile")
    Observable<BaseEntityRes<UserBean>> QQLoginBindMobile(@Body Map<String, Object> map);

    @POST("api/User/WeChatLoginBindMobile")
    Observable<BaseEntityRes<UserBean>> WeChatLoginBindMobile(@Body Map<String, Object> map);

    /**
     * Yields a UserBean rather than a bare status, so the response carries user data and not only
     * a code.
     */
    @POST("api/User/FirstSetPassWord")
    Observable<BaseEntityRes<UserBean>> FirstSetPassWord(@Body Map<String, Object> map);

    @POST("api/User/RegisterByMobile")
    Observable<BaseEntityRes<UserBean>> RegisterByMobile(@Body Map<String, Object> map);

    /**
     * A raw BaseEntityRes gives data no declared type, so callers can rely only on code, message
     * and the other envelope fields; the same holds for every raw-typed method below.
     */
    @POST("api/User/FamilyManagerApplyCheck")
    Observable<BaseEntityRes> FamilyManagerApplyCheck(@Body Map<String, Object> map);

    /**
     * Uses MyQianbaoBean, a different model from the QianbaosBean that UserFinList returns.
     */
    @POST("api/User/MyWallet")
    Observable<BaseEntityRes<MyQianbaoBean>> MyWallet(@Body Map<String, Object> map);

    @POST("api/User/CollectionPostOrNot")
    Observable<BaseEntityRes> CollectionPostOrNot(@Body Map<String, Object> map);

    @POST("api/User/LoginByMobileAndPass")
    Observable<BaseEntityRes<UserBean>> LoginByMobileAndPass(@Body Map<String, Object> map);

    @POST("api/User/ChangePayPassSendSms")
    Observable< BaseEntityRes> ChangePayPassSendSms(@Body Map<String, Object> map);

    @POST("api/User/FollowFamilyOrNot")
    Observable< BaseEntityRes> FollowFamilyOrNot(@Body Map<String, Object> map);

    @POST("api/User/InvitationRecord")
    Observable<BaseEntityRes<YaoqingUsersBean>> InvitationRecord(@Body Map<String, Object> map);

    @POST("api/User/SetUserNormalInfo")
    Observable< BaseEntityRes> SetUserNormalInfo(@Body Map<String, Object> map);

    @POST("api/User/UserFinList")
    Observable<BaseEntityRes<QianbaosBean>> UserFinList(@Body Map<String, Object> map);

    /**
     * HomeTieziBean is shared with UserPostsList, MyPostsList and HomePagePosts, so a change to
     * that bean affects all four lists.
     */
    @POST("api/User/FamilyPostList")
    Observable<BaseEntityRes<HomeTieziBean>> FamilyPostList(@Body Map<String, Object> map);

    @POST("api/User/FeedBackAndHelpConfig")
    Observable<BaseEntityRes<FankuiBean>> FeedBackAndHelpConfig(@Body Map<String, Object> map);

    @POST("api/User/CommentPraise")
    Observable< BaseEntityRes> CommentPraise(@Body Map<String, Object> map);

    /**
     * Shares FansiListBean with FansList, so both lists are parsed by the same model.
     */
    @POST("api/User/MyFollows")
    Observable<BaseEntityRes<FansiListBean>> MyFollows(@Body Map<String, Object> map);

    @POST("api/User/ClearHistory")
    Observable< BaseEntityRes> ClearHistory(@Body Map<String, Object> map);

    @POST("api/User/AddVideoPostHistory")
    Observable< BaseEntityRes> AddVideoPostHistory(@Body Map<String, Object> map);

    @POST("api/User/PostPraise")
    Observable< BaseEntityRes> PostPraise(@Body Map<String, Object> map);

    @POST("api/User/SetPostEssence")
    Observable< BaseEntityRes> SetPostEssence(@Body Map<String, Object> map);

    /**
     * SearchAllBean is separate from the per-type search models returned by SearchPosts,
     * SearchUser and SearchFamily.
     */
    @POST("api/User/SearchAllType")
    Observable<BaseEntityRes<SearchAllBean>> SearchAllType(@Body Map<String, Object> map);

    @POST("api/User/PostDetail")
    Observable<BaseEntityRes<TieziDetailBean>> PostDetail(@Body Map<String, Object> map);

    @POST("api/User/UserPostsList")
    Observable<BaseEntityRes<HomeTieziBean>> UserPostsList(@Body Map<String, Object> map);

    /**
     * data is a bare ArrayList with no page wrapper of the kind PageRes provides.
     */
    @POST("api/User/ComplaintFamilyManagerList")
    Observable<BaseEntityRes<ArrayList<FamilyManagerBean>>> ComplaintFamilyManagerList(@Body Map<String, Object> map);

    @POST("api/User/WechatAuthoriz")
    Observable< BaseEntityRes> WechatAuthoriz(@Body Map<String, Object> map);

    /**
     * Top-level comments come back as CommentsBean, while CommentPostCommentList uses
     * CommentHuifuAllsBean for replies; the two cannot be parsed interchangeably.
     */
    @POST("api/User/PostCommentList")
    Observable<BaseEntityRes<CommentsBean>> PostCommentList(@Body Map<String, Object> map);

    @POST("api/User/CommentDel")
    Observable< BaseEntityRes> CommentDel(@Body Map<String, Object> map);

    @POST("api/User/SetFamilyIntroduction")
    Observable< BaseEntityRes> SetFamilyIntroduction(@Body Map<String, Object> map);

    @POST("api/User/BannersAndNews")
    Observable<BaseEntityRes<BannerNewsBean>> BannersAndNews(@Body Map<String, Object> map);

    @POST("api/User/FansList")
    Observable<BaseEntityRes<FansiListBean>> FansList(@Body Map<String, Object> map);

    @POST("api/User/QQLogin")
    Observable<BaseEntityRes<UserBean>> QQLogin(@Body Map<String, Object> map);

    @POST("api/User/WeChatLogin")
    Observable<BaseEntityRes<UserBean>> WeChatLogin(@Body Map<String, Object> map);

    @POST("api/User/JiFenRecordList")
    Observable<BaseEntityRes<JifenJilusBean>> JiFenRecordList(@Body Map<String, Object> map);

    @POST("api/User/SearchUser")
    Observable<BaseEntityRes<SearchUserBean>> SearchUser(@Body Map<String, Object> map);

    /**
     * data is declared as a String, so any structure inside it must be parsed by the caller after
     * this call returns.
     */
    @POST("api/User/CreateOSSSTSInfo")
    Observable<BaseEntityRes<String>> CreateOSSSTSInfo(@Body Map<String, Object> map);

    @POST("api/User/SetFamilyRules")
    Observable< BaseEntityRes> SetFamilyRules(@Body Map<String, Object> map);

    @POST("api/User/FamilyDetail")
    Observable<BaseEntityRes<FamilyDetailBean>> FamilyDetail(@Body Map<String, Object> map);

    /**
     * Wraps TieziBean items in PageRes, while BrowseHistory returns the same item type as a plain
     * ArrayList, so code handling both must unwrap them differently.
     */
    @POST("api/User/MyCollection")
    Observable<BaseEntityRes<PageRes<TieziBean>>> MyCollection(@Body Map<String, Object> map);

    @POST("api/User/ObtainUserInfoByUserCode")
    Observable<BaseEntityRes<UserJianBean>> ObtainUserInfoByUserCode(@Body Map<String, Object> map);

    @POST("api/User/PostDel")
    Observable< BaseEntityRes> PostDel(@Body Map<String, Object> map);

    @POST("api/User/MyTeam")
    Observable<BaseEntityRes<TuanduiResBean>> MyTeam(@Body Map<String, Object> map);

    @POST("api/User/ExtensionPageData")
    Observable<BaseEntityRes<TuiguangCenterBean>> ExtensionPageData(@Body Map<String, Object> map);

    @POST("api/User/CreateFamilyConfig")
    Observable<BaseEntityRes<CreateFamilyConfigBean>> CreateFamilyConfig(@Body Map<String, Object> map);

    /**
     * Returns the same UserBean as the other login and registration endpoints.
     */
    @POST("api/User/RegisterOrLoginBySms")
    Observable<BaseEntityRes<UserBean>> RegisterOrLoginBySms(@Body Map<String, Object> map);

    @POST("api/User/MakePostConfig")
    Observable<BaseEntityRes<FatieLimitBean>> MakePostConfig(@Body Map<String, Object> map);

    @POST("api/User/CancelAccount")
    Observable< BaseEntityRes> CancelAccount(@Body Map<String, Object> map);

    @POST("api/User/BanAppealList")
    Observable<BaseEntityRes<ShensuUsersBean>> BanAppealList(@Body Map<String, Object> map);

    @POST("api/User/SearchFamily")
    Observable<BaseEntityRes<SearchFamilyBean>> SearchFamily(@Body Map<String, Object> map);

    @POST("api/User/BlockUser")
    Observable< BaseEntityRes> BlockUser(@Body Map<String, Object> map);

    /**
     * Paged through PageRes, unlike FriendList, which returns its FriendBean items as a bare
     * ArrayList.
     */
    @POST("api/User/MyApplyList")
    Observable<BaseEntityRes<PageRes<FriendApplyBean>>> MyApplyList(@Body Map<String, Object> map);

    @POST("api/User/FriendList")
    Observable<BaseEntityRes<ArrayList<FriendBean>>> FriendList(@Body Map<String, Object> map);

    @POST("api/User/AgreeOrNotFriendApply")
    Observable< BaseEntityRes> AgreeOrNotFriendApply(@Body Map<String, Object> map);

    /**
     * The nested generic type DarenDataBean<DarenBean> is taken from this declared return type, so
     * the converter sees the full parameterised type.
     */
    @POST("api/User/DaRenData")
    Observable<BaseEntityRes<DarenDataBean<DarenBean>>> DaRenData(@Body Map<String, Object> map);

    @POST("api/User/AllFamilyList")
    Observable<BaseEntityRes<FamilysBean>> AllFamilyList(@Body Map<String, Object> map);

    /**
     * Element type matches MyCollection, but here the list arrives unpaged.
     */
    @POST("api/User/BrowseHistory")
    Observable<BaseEntityRes<ArrayList<TieziBean>>> BrowseHistory(@Body Map<String, Object> map);

    @POST("api/User/FamilyData")
    Observable<BaseEntityRes<FamilyInfoBean>> FamilyData(@Body Map<String, Object> map);

    @POST("api/User/SendSms")
    Observable< BaseEntityRes> SendSms(@Body Map<String, Object> map);

    @POST("api/User/UserAuth")
    Observable< BaseEntityRes> UserAuth(@Body Map<String, Object> map);

    @POST("api/User/StopPostInFamily")
    Observable< BaseEntityRes> StopPostInFamily(@Body Map<String, Object> map);

    @POST("api/User/AliAuthoriz")
    Observable< BaseEntityRes> AliAuthoriz(@Body Map<String, Object> map);

    @POST("api/User/CommentComment")
    Observable< BaseEntityRes> CommentComment(@Body Map<String, Object> map);

    @POST("api/User/GameUrlInfo")
    Observable<BaseEntityRes<GameBean>> GameUrlInfo(@Body Map<String, Object> map);

    @POST("api/User/CreateFamily")
    Observable< BaseEntityRes> CreateFamily(@Body Map<String, Object> map);

    /**
     * Reply threads use CommentHuifuAllsBean, a model distinct from PostCommentList's
     * CommentsBean.
     */
    @POST("api/User/CommentPostCommentList")
    Observable<BaseEntityRes<CommentHuifuAllsBean>> CommentPostCommentList(@Body Map<String, Object> map);

    @POST("api/User/ExpJieDu")
    Observable<BaseEntityRes<TiyanBean>> ExpJieDu(@Body Map<String, Object> map);

    @POST("api/User/HotAndHistorySearch")
    Observable<BaseEntityRes<SearchBean>> HotAndHistorySearch(@Body Map<String, Object> map);

    /**
     * Returns FengjinReasonBean for this call, while FanilyBanUserList returns a separate
     * FengjinUsersBean.
     */
    @POST("api/User/BanUserInFamilyConfig")
    Observable<BaseEntityRes<FengjinReasonBean>> BanUserInFamilyConfig(@Body Map<String, Object> map);

    @POST("api/User/ChangePayPassWord")
    Observable< BaseEntityRes> ChangePayPassWord(@Body Map<String, Object> map);

    @POST("api/User/JuBaoConfig")
    Observable<BaseEntityRes<JubaoConfigBean>> JuBaoConfig(@Body Map<String, Object> map);

    @POST("api/User/JuBao")
    Observable< BaseEntityRes> JuBao(@Body Map<String, Object> map);

    /**
     * AlipayBean is also returned by RewardAli, and WeixinPay by OpenVipWeChat and RewardWeChat,
     * so each pair shares one payment model.
     */
    @POST("api/User/OpenVipAli")
    Observable<BaseEntityRes<AlipayBean>> OpenVipAli(@Body Map<String, Object> map);

    @POST("api/User/OpenVipWeChat")
    Observable<BaseEntityRes<WeixinPay>> OpenVipWeChat(@Body Map<String, Object> map);

    /**
     * Shares HuiyuansBean with JiFenVipConfig, so both produce the same data shape.
     */
    @POST("api/User/OpenVipConfig")
    Observable<BaseEntityRes<HuiyuansBean>> OpenVipConfig(@Body Map<String, Object> map);

    @POST("api/User/PostVoting")
    Observable< BaseEntityRes> PostVoting(@Body Map<String, Object> map);

    /**
     * Like CreateOSSSTSInfo, data is a plain String that the caller must interpret itself.
     */
    @POST("api/User/AliLoginParam")
    Observable<BaseEntityRes<String>> AliLoginParam(@Body Map<String, Object> map);

    @POST("api/User/RewardConfig")
    Observable<BaseEntityRes<DashangConfigBean>> RewardConfig(@Body Map<String, Object> map);

    @POST("api/User/FindPassWord")
    Observable< BaseEntityRes> FindPassWord(@Body Map<String, Object> map);

    @POST("api/User/SetPostTop")
    Observable< BaseEntityRes> SetPostTop(@Body Map<String, Object> map);

    @POST("api/User/ApplyTalent")
    Observable< BaseEntityRes> ApplyTalent(@Body Map<String, Object> map);

    @POST("api/User/SignInConfig")
    Observable<BaseEntityRes<JifenBean>> SignInConfig(@Body Map<String, Object> map);

    @POST("api/User/FollowUserOrNot")
    Observable< BaseEntityRes> FollowUserOrNot(@Body Map<String, Object> map);

    @POST("api/User/HistorySearchRemove")
    Observable< BaseEntityRes> HistorySearchRemove(@Body Map<String, Object> map);

    @POST("api/User/FeedBack")
    Observable< BaseEntityRes> FeedBack(@Body Map<String, Object> map);

    @POST("api/User/MyPostsList")
    Observable<BaseEntityRes<HomeTieziBean>> MyPostsList(@Body Map<String, Object> map);

    @POST("api/User/SignIn")
    Observable< BaseEntityRes> SignIn(@Body Map<String, Object> map);

    @POST("api/User/FamilyManagerList")
    Observable<BaseEntityRes<ManagersBean>> FamilyManagerList(@Body Map<String, Object> map);

    @POST("api/User/RevokeFamilyManager")
    Observable< BaseEntityRes> RevokeFamilyManager(@Body Map<String, Object> map);

    /**
     * Returns CommentResBean rather than a bare status, unlike CommentComment, which is raw.
     */
    @POST("api/User/CommentPost")
    Observable<BaseEntityRes<CommentResBean>> CommentPost(@Body Map<String, Object> map);

    @POST("api/User/PostAppeal")
    Observable< BaseEntityRes> PostAppeal(@Body Map<String, Object> map);

    @POST("api/User/RewardAli")
    Observable<BaseEntityRes<AlipayBean>> RewardAli(@Body Map<String, Object> map);

    /**
     * data is a list of plain strings rather than beans.
     */
    @POST("api/User/AppealReasonList")
    Observable<BaseEntityRes<ArrayList<String>>> AppealReasonList(@Body Map<String, Object> map);

    /**
     * Raw envelope, unlike RewardAli and RewardWeChat, which return payment beans; only the status
     * fields report the outcome.
     */
    @POST("api/User/RewardBalancePay")
    Observable< BaseEntityRes> RewardBalancePay(@Body Map<String, Object> map);

    /**
     * Returns the same WeixinPay model as OpenVipWeChat.
     */
    @POST("api/User/RewardWeChat")
    Observable< BaseEntityRes<WeixinPay>> RewardWeChat(@Body Map<String, Object> map);

    @POST("api/User/JiFenToVip")
    Observable< BaseEntityRes> JiFenToVip(@Body Map<String, Object> map);

    /**
     * One of several PageRes endpoints, along with MyCollection, MyApplyList, NoticeList and
     * CashRecordList.
     */
    @POST("api/User/MyCommentAndReply")
    Observable<BaseEntityRes<PageRes<PinglunHuifuBean>>> MyCommentAndReply(@Body Map<String, Object> map);

    @POST("api/User/FanilyBanUserList")
    Observable<BaseEntityRes<FengjinUsersBean>> FanilyBanUserList(@Body Map<String, Object> map);

    @POST("api/User/CreateCash")
    Observable< BaseEntityRes> CreateCash(@Body Map<String, Object> map);

    @POST("api/User/ComplaintFamilyManager")
    Observable< BaseEntityRes> ComplaintFamilyManager(@Body Map<String, Object> map);

    @POST("api/User/ChangeFamilyHead")
    Observable< BaseEntityRes> ChangeFamilyHead(@Body Map<String, Object> map);

    @POST("api/User/NoticeList")
    Observable<BaseEntityRes<PageRes<TongzhiBean>>> NoticeList(@Body Map<String, Object> map);

    @POST("api/User/NewsPageData")
    Observable<BaseEntityRes<XiaoxiBean>> NewsPageData(@Body Map<String, Object> map);

    /**
     * Raw envelope, unlike OpenVipAli and OpenVipWeChat, which return payment beans.
     */
    @POST("api/User/VipBalancePay")
    Observable< BaseEntityRes> VipBalancePay(@Body Map<String, Object> map);

    @POST("api/User/UserHomePage")
    Observable<BaseEntityRes<UserhomeDataBean>> UserHomePage(@Body Map<String, Object> map);

    /**
     * Returns PostResBean, so a created post yields data rather than only a status code.
     */
    @POST("api/User/MakePost")
    Observable<BaseEntityRes<PostResBean>> MakePost(@Body Map<String, Object> map);

    /**
     * Uses UserBean, the same model as the login endpoints.
     */
    @POST("api/User/UserCenter")
    Observable<BaseEntityRes<UserBean>> UserCenter(@Body Map<String, Object> map);

    @POST("api/User/ShareNumsAdd")
    Observable< BaseEntityRes> ShareNumsAdd(@Body Map<String, Object> map);

    @POST("api/User/UserCashInfo")
    Observable<BaseEntityRes<UserCashBean>> UserCashInfo(@Body Map<String, Object> map);

    /**
     * Records are paged through PageRes, while UserCashInfo returns a single UserCashBean.
     */
    @POST("api/User/CashRecordList")
    Observable<BaseEntityRes<PageRes<TixianjiluBean>>> CashRecordList(@Body Map<String, Object> map);

    @POST("api/User/HomePagePosts")
    Observable<BaseEntityRes<HomeTieziBean>> HomePagePosts(@Body Map<String, Object> map);

    @POST("api/User/AppealBan")
    Observable< BaseEntityRes> AppealBan(@Body Map<String, Object> map);

    @POST("api/User/ApplyFamilyManager")
    Observable< BaseEntityRes> ApplyFamilyManager(@Body Map<String, Object> map);

    @POST("api/User/ApplyFriend")
    Observable< BaseEntityRes> ApplyFriend(@Body Map<String, Object> map);

    @POST("api/User/DelFriend")
    Observable< BaseEntityRes> DelFriend(@Body Map<String, Object> map);

    @POST("api/User/FamilyManagerApplyList")
    Observable<BaseEntityRes<ApplyUsersBean>> FamilyManagerApplyList(@Body Map<String, Object> map);

    @POST("api/User/JiFenVipConfig")
    Observable<BaseEntityRes<HuiyuansBean>> JiFenVipConfig(@Body Map<String, Object> map);

    /**
     * A separate path from PostDel, although both return a raw envelope.
     */
    @POST("api/User/SelfDelPost")
    Observable< BaseEntityRes> SelfDelPost(@Body Map<String, Object> map);

}
