/*
 * Fetches recommended heroes for the current account and shows the first three in fixed slots of
 * an inflated layout. loadHeroes sends one request on the IO scheduler, handles the reply on the
 * main thread and fills each slot through a HeroItemHolder. The subscription is kept in a
 * CompositeDisposable that release clears. The whole view becomes visible only when the reply
 * carries at least one hero; otherwise it is hidden with GONE. Slots without a matching hero turn
 * INVISIBLE, so the filled ones keep their positions.
 */
package com.tencent.liveassistant.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;
import com.tencent.jaltalor.live.protocol.JaltaLorWangzheFeature.SGetStartLiveHeroReq;
import com.tencent.jaltalor.live.protocol.JaltaLorWangzheFeature.SGetStartLiveHeroRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorWangzheFeature.SRecommStartLiveHeroItem;

import app.media.LiveLog;

import app.util.rx.SchedulerProvider;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HeroWallView extends RelativeLayout {

    private HeroItemHolder firstHero;

    private HeroItemHolder secondHero;

    private HeroItemHolder thirdHero;

    /**
     * Log tag used by the response callback.
     */
    private String tag = "HeroWallView";

    /**
     * Holds every subscription started by loadHeroes until release clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public HeroWallView(Context context) {
        super(context);
        init(context);
    }

    public HeroWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeroWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HeroWallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.live_broadcast_hero_layout, this);
        findItems();
    }

    /**
     * Each holder accepts a missing child view, so a layout without item3 leaves that holder with
     * null views that bind skips.
     */
    private void findItems() {
        View room = findViewById(R.id.live_hero_body);
        firstHero = new HeroItemHolder(room.findViewById(R.id.item1));
        secondHero = new HeroItemHolder(room.findViewById(R.id.item2));
        thirdHero = new HeroItemHolder(room.findViewById(R.id.item3));
    }

    /**
     * Each call starts a new request and adds it to disposables. Earlier requests are not
     * cancelled, so overlapping replies are bound in the order they arrive.
     */
    public void loadHeroes() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_wangzhe_feature_mt_svr#get_start_live_hero").build();
        // The request payload carries only the uid from AccountUtil.
        SGetStartLiveHeroReq request = new SGetStartLiveHeroReq(AccountUtil.getUid());
        command.setPayload(request);
        // 请求推荐英雄列表，结果填充到三个英雄位
        Disposable disposable = WnsClient.getInstance().sendRequest(command, SGetStartLiveHeroRsp.class)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WnsRequest<SGetStartLiveHeroRsp>>() {
                    @Override
                    public void onNext(WnsRequest<SGetStartLiveHeroRsp> request) {
                        LiveLog.info(tag, "refreshData onNext");
                        SGetStartLiveHeroRsp heroResp = request.getResponse();
                        // Example: with a list of two heroes, the view is shown, slots one and two
                        // are filled, and slot three becomes INVISIBLE because itemAt returns null
                        // for index 2.
                        if (heroResp != null && heroResp.recomm_hero_list != null && heroResp.recomm_hero_list.size() > 0) {
                            setVisibility(View.VISIBLE);
                            if (firstHero != null) {
                                firstHero.bind(itemAt(heroResp.recomm_hero_list, 0));
                            }
                            if (secondHero != null) {
                                secondHero.bind(itemAt(heroResp.recomm_hero_list, 1));
                            }
                            if (thirdHero != null) {
                                thirdHero.bind(itemAt(heroResp.recomm_hero_list, 2));
                            }
                        } else {
                            // A null response, a null list or an empty list hides the whole wall.
                            setVisibility(View.GONE);
                        }
                    }

                    // Returns null instead of throwing when the list is shorter than index + 1.
                    private SRecommStartLiveHeroItem itemAt(ArrayList<SRecommStartLiveHeroItem> items, int index) {
                        return items != null && items.size() > index ? items.get(index) : null;
                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * clear disposes the pending requests but keeps the container usable, so loadHeroes can be
     * called again afterwards.
     */
    public void release() {
        if (disposables != null) {
            disposables.clear();
        }
    }


    /**
     * Caches the face, name and reason views of one slot. Any of these may be null, and bind skips
     * those that are.
     */
    class HeroItemHolder {

        View itemView;

        SimpleDraweeView faceView;

        BaseTextView nameView;

        BaseTextView reasonView;

        HeroItemHolder(View view) {
            itemView = view;
            if (view != null) {
                faceView = view.findViewById(R.id.img_hero_face);
                nameView = view.findViewById(R.id.txt_head);
                reasonView = view.findViewById(R.id.txt_sub);
            }
        }

        /**
         * A non-null item makes the slot visible and fills it from face_url, name and
         * recomm_reason. A null item hides the slot as INVISIBLE, which keeps its space in the
         * layout.
         */
        void bind(SRecommStartLiveHeroItem item) {
            if (item != null) {
                if (itemView != null) {
                    itemView.setVisibility(View.VISIBLE);
                }
                if (faceView != null) {
                    faceView.setImageURI(item.face_url);
                }
                if (nameView != null) {
                    nameView.setText(item.name);
                }
                if (null != reasonView) {
                    reasonView.setText(item.recomm_reason);
                }
            } else {
                if (itemView != null) {
                    itemView.setVisibility(View.INVISIBLE);
                }
            }
        }

    }
}
