/*
 * Holds observable text and number fields for a guardian banner layout, filled from a
 * GuardianBannerData by bind; the no-argument constructor keeps the defaults until bind is called.
 */
package app.gift.banner3;

import androidx.databinding.ObservableField;

import gift.guardian.GuardianBannerData;

public class GuardianBannerViewModel {

    public ObservableField<String> title = new ObservableField<String>("");
    public ObservableField<String> subtitle = new ObservableField<String>("");
    public ObservableField<String> debugText = new ObservableField<String>("test");
    public ObservableField<Long> count = new ObservableField<Long>(0L);
    public ObservableField<Long> total = new ObservableField<Long>(0L);
    public ObservableField<String> status = new ObservableField<String>("");

    public GuardianBannerViewModel() {
    }

    /**
     * Each call overwrites all six fields from getters whose names differ from the field names,
     * for example title from the anchor face and count from the user id.
     */
    public void bind(GuardianBannerData d) {
        title.set(d.getAnchorFace());
        subtitle.set(d.getUserFace());
        debugText.set(d.getUserName());
        status.set(d.getTimeStr());
        count.set(d.getUserUid());
        total.set(d.getAnchorUid());
    }


    public GuardianBannerViewModel(GuardianBannerData d) {
        bind(d);
    }
}
