/*
 * Holds two page-configuration tables as JSON text in compile-time constants. pageConfigTest maps
 * each page key to an object with an is_weex flag, a web page link and a weex script link.
 * releasePageConfig wraps a flat map from page key to link inside one "release" object, and
 * includes the "anchor_dream_apply" key that GameCheckUtil asks WebViewHelper for. Nothing here
 * parses the text. Callers must match keys exactly, since some use hyphens and others underscores.
 * Tokens such as {aid}, {pid} and (uid) stay in the links for the reader of the text to replace.
 */
package com.tencent.liveassistant.util

/**
 * Both tables are const members of the companion object, so Kotlin reads them as
 * LongStringUtil.pageConfigTest and Java reads them as static fields of LongStringUtil, with no
 * instance needed.
 */
class LongStringUtil {
    /**
     * Because these members are const, the compiler inlines their values at each use site. A
     * changed table reaches a caller in another module only after that caller is recompiled.
     */
    companion object {

        /**
         * A raw triple-quoted string keeps its leading newline and tab indentation and processes
         * no backslash escapes; JSON parsers skip that surrounding whitespace, so the text parses
         * as is. A dollar sign placed before a name inside it would be read as a string template
         * and could stop the value from being a compile-time constant. Every entry in this table
         * sets is_weex to 1. lottery-index and lottery-index-camera carry identical links, so
         * choosing between them changes only the key looked up.
         */
        const val pageConfigTest: String = """
{
	"test": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/test.html",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/test/app.js"
	},
	"friends_invite": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/friends-invite-assistant.html",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/friends-invite-assistant/app.js"
	},
	"lottery-index": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/lottery.html?anchorid={aid}",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/lottery/app.js?anchorid={aid}"
	},
	"lottery-index-camera": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/lottery.html?anchorid={aid}",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/lottery/app.js?anchorid={aid}"
	},
	"video_album": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/video-album.html",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/video-album/app.js"
	},
	"video_tag": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/tags.html",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/tags/app.js"
	},
	"kol": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/kol.html",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/kol/app.js"
	},
	"gift_record": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/gift-stream.html?anchorid={aid}",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/gift-stream/app.js?anchorid={aid}"
	},
	"vip_list": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/club-weex/page/rich.html?reverse=1&aid={aid}&pid={pid}",
		"weex": "https://cdn.streamhub.example/club-weex/weex/rich/app.js?reverse=1&aid={aid}&pid={pid}"
	},
	"rank_list": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/lottery.html?anchorid={aid}",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/lottery/app.js?anchorid={aid}"
	},
	"recruit_act": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/news.html?type=4",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/news/app.js?type=4"
	},
	"policy_bulletin": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/assistant_weex/page/news.html?type=2",
		"weex": "https://cdn.streamhub.example/assistant_weex/weex/news/app.js?type=2"
	},
	"anchor_task": {
		"is_weex": 1,
		"web": "http://cdn.streamhub.example/club-weex/page/anchor-task.html",
		"weex": "http://cdn.streamhub.example/club-weex/weex/anchor-task/app.js?_pggwv=16"
	},
	"pk_ranking": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/club-weex/page/battle.html?anchorid={aid}",
		"weex": "https://cdn.streamhub.example/club-weex/weex/battle/app.js?anchorid={aid}"
	},
	"anchor_level_detail": {
		"is_weex": 1,
		"web": "https://cdn.streamhub.example/business-weex/page/anchor-level-compare.html?_pggwv=16",
		"weex": "https://cdn.streamhub.example/business-weex/weex/anchor-level-compare/app.js?_pggwv=16"
	}
}
        """

        /**
         * 正式环境
         */
        const val releasePageConfig: String = """
{
	"release": {
        "anchor_apply_act": "https://m.streamhub.example/livehelper/kaibo",
        "anchor_help_guid": "https://m.streamhub.example/race-tab/infor?_wv=8193&ann_id=22&newsId=5282&jumpqq=false&adtag=liveassistant",
        "anchor_task": "https://helper.streamhub.example/m/anchor/anchor_task",
        "apply_anchor_guid": "https://helper.streamhub.example/m/anchor_apply",
        "authority_manage": "https://helper.streamhub.example/m/anchor/authority/setIdentity?openfrom=zbzs",
        "cover_help_guid": "https://m.streamhub.example/race-tab/infor?_wv=8193&ann_id=22&newsId=5357&jumpqq=false&adtag=liveassistant",
        "feed_back": "https://m.streamhub.example/livehelper/feedback",
        "live_end_share": "https://m.streamhub.example/club/quaterel?anchorid=(uid)&_wv=1&auto_call_app=2",
        "live_fans_manage": "https://helper.streamhub.example/m/fans/ranklist?uid=(uid)",
        "live_guess": "https://helper.streamhub.example/m/guess/index/all?from=client",
        "live_history": "https://helper.streamhub.example/m/anchor/record?openfrom=zbzs",
        "mianliu_check": "https://stats.streamhub.example/cgi-bin/pgg_dawangka_info_fcgi",
        "my_income": "https://helper.streamhub.example/m/anchor/income_record?openfrom=zbzs",
        "software_license": "https://m.streamhub.example/help/license",
        "anchor_contract":"https://helper.streamhub.example/m/anchor_pact?type=2",
        "anchor_profile": "https://helper.streamhub.example/m/anchor_profile",
        "normal_question": "https://helper.streamhub.example/m/faq/index",
        "wns_by_http": "https://api.streamhub.example/cgi-bin/pgg_assistant_tp_async_fcgi",
        "wns_path_config": "https://api.streamhub.example/cgi-bin/pgg_assistant_tp_info_async_fcgi",
        "common_question": "https://helper.streamhub.example/m/faq/index",
        "login_by_phone": "https://helper.streamhub.example/m/phone_login",
        "user_policy": "https://m.streamhub.example/help/license",
        "privacy_policy": "https://privacy.portal.example/",
        "anchor_dream_apply": "https://helper.streamhub.example/m/factory",
        "web_helper": "https://tbp.cloud.tencent.com/tbp-h5-v2/?AgentId=AGENT_ID_PLACEHOLDER",
        "web_anchor_signed":"https://helper.streamhub.example/m/sign/index"
	}
}
        """
    }

}
