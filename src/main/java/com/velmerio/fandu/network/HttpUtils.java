/*
 * Starts each server request through a same-named method on the object returned by
 * Net.getApiService(), passing the caller's map of parameters unchanged. It runs the network work
 * on an I/O thread and delivers results to the caller's SubscriberRes on the Android main thread.
 * Every wrapper has the same three-step chain and hands the resulting Subscription to
 * addSubscription. That method records the request in one process-wide CompositeSubscription and
 * attaches a hook, so a finished or cancelled request drops out of it. The only state is static
 * and is shared by all callers; no call order is required between the wrappers.
 */
package com.velmerio.fandu.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * All members are static and the class keeps no per-caller state, so two screens calling the same
 * wrapper share the schedulers and the composite below.
 */
public class HttpUtils{

	 /**
	  * Gson built with disableHtmlEscaping writes characters such as <, > and & literally instead
	  * of as unicode escapes when it serializes. Gson instances are thread-safe, so this single
	  * instance may be used from I/O and main threads alike.
	  */
	 private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	 /**
	  * One composite holds the subscription of every request started through this class, from
	  * every caller, for as long as the process lives. If unsubscribe() is ever called on it, each
	  * later add() unsubscribes the new request at once, so requests issued after that never
	  * deliver anything. clear() cancels the current requests and leaves the composite usable.
	  * A request leaves the set when it ends.
	  */
	 private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
	/**
	 * Schedulers.io() draws on a pool that grows with demand. Several requests started at once
	 * each get their own worker, and none waits behind another.
	 */
	private static Scheduler sc1 = Schedulers.io();
	/**
	 * The Android main-thread scheduler posts work to the main Looper. Callbacks on the
	 * SubscriberRes therefore run there and may touch views, but slow work inside them stalls the
	 * UI.
	 */
	private static Scheduler sc2 = AndroidSchedulers.mainThread();

	/**
	 * Public, so other code can register its own subscriptions here too. A Subscription that is
	 * not a Subscriber gets no removal hook: it stays in the composite even after it ends, until
	 * someone removes it or the composite is cleared.
	 */
	public static void addSubscription(Subscription s) {
		// Every wrapper funnels through here. CompositeSubscription.add may be called from any
		// thread. A subscription that is already unsubscribed when it arrives is not stored; a
		// request's subscriber removes itself when it ends.
		mCompositeSubscription.add(s);
		// Subscriber.add ties a child to the subscriber, and the child is unsubscribed when the
		// subscriber is. If the subscriber has already been unsubscribed (for example, the request
		// ended before this line), RxJava unsubscribes the child at once. Remove then finds no
		// entry and does nothing. The lambda captures s, so it removes exactly this request and no
		// other.
		if (s instanceof Subscriber) {
			((Subscriber<?>) s).add(Subscriptions.create(() -> mCompositeSubscription.remove(s)));
		}
	}
	
	
	/**
	 * Trace of one call: the API method builds an Observable on the caller's thread, and
	 * subscribeOn(sc1) moves the subscription, and with it the request, onto an I/O thread.
	 * observeOn(sc2) moves each callback onto the main thread, and subscribe(Res) returns a
	 * Subscription immediately. That Subscription is stored by addSubscription, and Res later
	 * receives onNext then onCompleted, or onError, on the main thread.
	 */
	public static void SendSms(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SendSms(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	/**
	 * Net.getApiService() is called anew on every wrapper call, on the caller's thread. Whether it
	 * hands back the same object each time is decided there, not here.
	 */
	public static void RegisterOrLoginBySms(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().RegisterOrLoginBySms(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void LoginByMobileAndPass(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().LoginByMobileAndPass(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FirstSetPassWord(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FirstSetPassWord(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FindPassWord(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FindPassWord(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * Even if the response arrives at once, observeOn posts delivery to the main Looper. A caller
	 * on the main thread therefore finishes its current work before Res sees any result.
	 */
	public static void HomePagePosts(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().HomePagePosts(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void BannersAndNews(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().BannersAndNews(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void UserAuth(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().UserAuth(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CreateOSSSTSInfo(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CreateOSSSTSInfo(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void AllFamilyList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().AllFamilyList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FollowFamilyOrNot(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FollowFamilyOrNot(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * The wrappers return nothing. To cancel one request, the caller unsubscribes its own Res: the
	 * chain stops delivering to it, and the hook from addSubscription takes the entry out of the
	 * composite.
	 */
	public static void MakePost(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MakePost(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CreateFamilyConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CreateFamilyConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CreateFamily(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CreateFamily(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void FollowUserOrNot(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FollowUserOrNot(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void PostPraise(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().PostPraise(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void PostDetail(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().PostDetail(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void PostCommentList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().PostCommentList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * No error handling or retry happens here, so a failed request reaches Res.onError on the main
	 * thread. An exception thrown while the Observable is being built propagates straight to the
	 * caller, and then nothing is added to the composite.
	 */
	public static void CommentPost(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CommentPost(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CollectionPostOrNot(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CollectionPostOrNot(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SetPostTop(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SetPostTop(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SetPostEssence(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SetPostEssence(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void PostDel(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().PostDel(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CommentComment(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CommentComment(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CommentPostCommentList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CommentPostCommentList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * The map reaches the API method exactly as given. This class neither reads, checks nor fills
	 * in any key, so every required parameter must already be in it.
	 */
	public static void UserHomePage(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().UserHomePage(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void UserPostsList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().UserPostsList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void ApplyFriend(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ApplyFriend(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FamilyDetail(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FamilyDetail(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FamilyPostList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FamilyPostList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FamilyData(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FamilyData(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SetFamilyIntroduction(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SetFamilyIntroduction(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SetFamilyRules(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SetFamilyRules(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void ChangeFamilyHead(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ChangeFamilyHead(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FamilyManagerList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FamilyManagerList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void ApplyFamilyManager(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ApplyFamilyManager(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FamilyManagerApplyList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FamilyManagerApplyList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FamilyManagerApplyCheck(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FamilyManagerApplyCheck(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * Because all wrappers feed one composite, clearing it to stop, say, a search also cancels
	 * every other request in flight, from any screen.
	 */
	public static void HotAndHistorySearch(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().HotAndHistorySearch(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SearchAllType(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SearchAllType(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SearchPosts(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SearchPosts(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SearchFamily(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SearchFamily(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SearchUser(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SearchUser(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void UserCenter(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().UserCenter(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void SetUserNormalInfo(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SetUserNormalInfo(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FansList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FansList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void MyFollows(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MyFollows(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void RevokeFamilyManager(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().RevokeFamilyManager(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void AppealReasonList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().AppealReasonList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void AppealBan(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().AppealBan(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void StopPostInFamily(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().StopPostInFamily(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void BanUserInFamilyConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().BanUserInFamilyConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FanilyBanUserList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FanilyBanUserList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void BanAppealList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().BanAppealList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FeedBackAndHelpConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FeedBackAndHelpConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FeedBack(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FeedBack(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * Adding an endpoint needs an Observable-returning method of the same name on the API service
	 * plus a wrapper of this shape. Keep both schedulers, or Res may be called off the main
	 * thread, where Android does not allow view updates.
	 */
	public static void OpenVipConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().OpenVipConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void JiFenVipConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().JiFenVipConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void OpenVipWeChat(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().OpenVipWeChat(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void OpenVipAli(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().OpenVipAli(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void VipBalancePay(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().VipBalancePay(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void SignInConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SignInConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * Each call subscribes again and so issues a fresh request. Calling a wrapper twice in quick
	 * succession sends two requests, and nothing here merges or drops duplicates.
	 */
	public static void SignIn(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SignIn(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void JiFenRecordList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().JiFenRecordList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void UserFinList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().UserFinList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void MyWallet(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MyWallet(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void ChangePayPassSendSms(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ChangePayPassSendSms(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void ChangePayPassWord(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ChangePayPassWord(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void WechatAuthoriz(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().WechatAuthoriz(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void AliAuthoriz(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().AliAuthoriz(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void UserCashInfo(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().UserCashInfo(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void CreateCash(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CreateCash(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	/**
	 * Only subscribe(Res) follows observeOn, so Res's callbacks are the only code here that runs
	 * on the main thread. Any operator inserted before observeOn would still run on the I/O
	 * thread.
	 */
	public static void JiFenToVip(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().JiFenToVip(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void ExtensionPageData(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ExtensionPageData(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void InvitationRecord(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().InvitationRecord(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void BrowseHistory(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().BrowseHistory(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void MyCollection(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MyCollection(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void MyTeam(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MyTeam(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void NoticeList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().NoticeList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void NewsPageData(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().NewsPageData(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void FriendList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().FriendList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void MyApplyList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MyApplyList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void AgreeOrNotFriendApply(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().AgreeOrNotFriendApply(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CashRecordList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CashRecordList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void CommentDel(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CommentDel(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void WeChatLoginBindMobile(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().WeChatLoginBindMobile(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	/**
	 * Wrappers may be called from any thread. subscribeOn decides where the request runs and
	 * observeOn where results land, so the caller's own thread affects neither.
	 */
	public static void WeChatLogin(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().WeChatLogin(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void QQLoginBindMobile(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().QQLoginBindMobile(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void QQLogin(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().QQLogin(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void RegisterByMobile(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().RegisterByMobile(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void RewardConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().RewardConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void RewardWeChat(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().RewardWeChat(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void RewardAli(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().RewardAli(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void RewardBalancePay(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().RewardBalancePay(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void AliLoginParam(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().AliLoginParam(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void JuBaoConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().JuBaoConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void JuBao(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().JuBao(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void ExpJieDu(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ExpJieDu(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	/**
	 * After Res unsubscribes, observeOn delivers nothing more to it, even if a response was
	 * already on its way to the main thread.
	 */
	public static void PostVoting(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().PostVoting(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void DaRenData(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().DaRenData(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void ApplyTalent(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ApplyTalent(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void MyCommentAndReply(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MyCommentAndReply(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void CommentPraise(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CommentPraise(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}


	public static void DelFriend(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().DelFriend(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void ObtainUserInfoByUserCode(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ObtainUserInfoByUserCode(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	public static void BlockUser(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().BlockUser(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void GameUrlInfo(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().GameUrlInfo(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void HistorySearchRemove(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().HistorySearchRemove(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void ClearHistory(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ClearHistory(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void MakePostConfig(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MakePostConfig(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void MyPostsList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().MyPostsList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void PostAppeal(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().PostAppeal(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void ComplaintFamilyManagerList(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ComplaintFamilyManagerList(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void ComplaintFamilyManager(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ComplaintFamilyManager(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void SelfDelPost(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().SelfDelPost(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void CancelAccount(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().CancelAccount(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
	public static void ShareNumsAdd(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().ShareNumsAdd(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}

	/**
	 * Same chain as every wrapper above. The Subscription stored for this request stays in the
	 * composite until the request ends or is cancelled, or until the composite is cleared.
	 */
	public static void AddVideoPostHistory(SubscriberRes Res,Map<String, Object> map) {
		addSubscription(Net.getApiService().AddVideoPostHistory(map).subscribeOn(sc1).observeOn(sc2).subscribe(Res));
	}
}
