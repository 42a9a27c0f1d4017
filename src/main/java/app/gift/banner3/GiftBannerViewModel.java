/*
 * Turns gift banner data into observable fields that a data-binding layout reads, and supplies the
 * static binding adapters that apply those values to views. The constructor stores the context and
 * calls bind. bind builds the styled message, copies the text fields, records price, payment type
 * and boundaries, and then calls calcLevelIndex. calcLevelIndex maps the total spend onto a level
 * and a power index packed into one byte, and as a side effect sets the level label, the size and
 * offset fields, and the static currentLevel. The adapters decode that byte into a power image, a
 * light frame or a gradient, and set margins, sizes and backgrounds.
 */
package app.gift.banner3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.qgame.component.gift.widget.giftcombo.AnimLightView;
import com.tencent.jaltalor.component.gift.widget.giftcombo.AnimTextView;

import app.util.DensityUtil;
import app.util.EmptyUtil;
import app.util.SinkLogger;
import app.core.module.gift.banner.BR;
import app.core.lib.base.gift.R;
import gift.banner.GiftBannerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftBannerViewModel {
    /**
     * Shared by every instance and rewritten on each calcLevelIndex call, so it holds the 1-based
     * level of whichever banner was computed last.
     */
    public static int currentLevel = -1;
    public static final String TAG = "JalleRaViewModel";
    public ObservableField<String> senderName = new ObservableField<>("");
    public ObservableField<SpannableString> message = new ObservableField<>(new SpannableString(""));
    public ObservableField<String> giftName = new ObservableField<>("");
    public ObservableField<String> comboText = new ObservableField<>("");
    public ObservableField<String> levelText = new ObservableField<>("0");
    public ObservableInt bannerType = new ObservableInt();
    /**
     * Packed byte with the level in the high nibble and the power index 0..4 in the low nibble;
     * the power-level adapters read it.
     */
    public ObservableByte levelValue = new ObservableByte();
    public ObservableInt levelTextSize = new ObservableInt();
    public ObservableInt numberTextSize = new ObservableInt();
    public ObservableInt tagTextSize = new ObservableInt();
    public ObservableInt offsetY = new ObservableInt();
    public ObservableInt textSize = new ObservableInt();
    public ObservableInt bottomOffset = new ObservableInt();

    private Context context;

    private final int typeNone = 0;
    private final int typeSingle = 1;
    private final int typeDouble = 2;
    private final int typeTriple = 3;
    private final int maxLevel = 4;

    // rows are selected by the level (high nibble), columns by the power index (low nibble)
    private static final int[][] powerImages = new int[][]{
            {
                    R.drawable.gift_banner_combo_power_lv_g1,
                    R.drawable.gift_banner_combo_power_lv_g2,
                    R.drawable.gift_banner_combo_power_lv_g3,
                    R.drawable.gift_banner_combo_power_lv_g4,
                    R.drawable.gift_banner_combo_power_lv_g5},
            {
                    R.drawable.gift_banner_combo_power_lv_gy1,
                    R.drawable.gift_banner_combo_power_lv_gy2,
                    R.drawable.gift_banner_combo_power_lv_gy3,
                    R.drawable.gift_banner_combo_power_lv_gy4,
                    R.drawable.gift_banner_combo_power_lv_gy5},
            {
                    R.drawable.gift_banner_combo_power_lv_o1,
                    R.drawable.gift_banner_combo_power_lv_o2,
                    R.drawable.gift_banner_combo_power_lv_o3,
                    R.drawable.gift_banner_combo_power_lv_o4,
                    R.drawable.gift_banner_combo_power_lv_o5},
            {
                    R.drawable.gift_banner_combo_power_lv_r1,
                    R.drawable.gift_banner_combo_power_lv_r2,
                    R.drawable.gift_banner_combo_power_lv_r3,
                    R.drawable.gift_banner_combo_power_lv_r4,
                    R.drawable.gift_banner_combo_power_lv_r5}
    };

    public GiftBannerViewModel(GiftBannerData d, Context context) {
        // Assigned before bind because buildMessage and calcLevelIndex both use the context to
        // resolve strings and convert dp.
        this.context = context;
        bind(d);
    }

    /**
     * Decodes the packed byte for three kinds of view: an ImageView gets the image at row high
     * nibble, column low nibble; an AnimLightView receives the whole byte; an AnimTextView gets
     * the level plus one. For example, 0x23 selects row 2, column 3. Any other view is left alone.
     */
    @BindingAdapter(value = "jalleraBannerPowerLevel")
    public static void setBannerPowerLevel(View view, byte level) {
        if (view instanceof ImageView) {

            ImageView vImage = (ImageView) view;
            byte combo = (byte) ((level >> 4) & 0x0f);
            byte power = (byte) (level & 0x0f);
            try {

                // A nibble past the table (rows 0..3, columns 0..4) throws an index exception,
                // which the catch below handles by falling back to the first image.
                vImage.setImageResource(powerImages[combo][power]);
            } catch (Exception e) {
                SinkLogger.error(TAG, "error when set gift power image:" + e.toString());
                vImage.setImageResource(powerImages[0][0]);
            } catch (OutOfMemoryError e) {
                // On out-of-memory the error is only logged and the image stays as it was.
                SinkLogger.error(TAG, "oom occured.");
            }
        } else if (view instanceof AnimLightView) {

            ((AnimLightView) view).showFrame(level);

        } else if (view instanceof AnimTextView) {

            ((AnimTextView) view).getGradient(((level >> 4) & 0x0f) + 1);

        }
    }

    /**
     * Like the other RelativeLayout margin adapters, this casts the layout params, so the view
     * must carry RelativeLayout.LayoutParams or a ClassCastException follows; setLayoutParams is
     * called again so the change takes effect in layout.
     */
    @BindingAdapter(value = "jalleraHeaderLeftMargin")
    public static void setHeaderLeftMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = margin;
        view.setLayoutParams(lp);
    }


    @BindingAdapter(value = "jalleraHeaderTopMargin")
    public static void setHeaderTopMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = margin;
        view.setLayoutParams(lp);
    }

    @BindingAdapter(value = "jalleraWidgetLeftMargin")
    public static void setWidgetLeftMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = margin;
        view.setLayoutParams(lp);
    }

    @BindingAdapter(value = "jalleraMsgTopMargin")
    public static void setMsgTopMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = margin;
        view.setLayoutParams(lp);

    }

    /**
     * Needs LinearLayout.LayoutParams and adds a fixed 50dp to the bound margin, so a bound margin
     * of 0 still leaves 50dp of right space.
     */
    @BindingAdapter(value = "nickRightMargin")
    public static void setNickRightMargin(View view, int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.rightMargin = margin + DensityUtil.dp2pxInt(view.getContext(), 50.0f);
        view.setLayoutParams(lp);

    }

    @BindingAdapter(value = "jalleraWidgetRightMargin")
    public static void setWidgetRightMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.rightMargin = margin;
        view.setLayoutParams(lp);
    }

    @BindingAdapter(value = "jalleraWidgetTopMargin")
    public static void setWidgetTopMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = margin;
        view.setLayoutParams(lp);
    }

    /**
     * Builds the colored banner line from up to four parts: an optional receiver prefix, the
     * send-out text, the count, and the unit with the gift content. Each span is placed right
     * after its text is appended, bounded by the builder's length before and after the append.
     */
    private SpannableString buildMessage(GiftBannerData d) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!d.getRecvKolName().isEmpty()) {
            int index = 0;
            int nick_max_len = 5;
            String recvName = d.getRecvKolName();
            // Names longer than five characters are cut to five plus an ellipsis, so 'Alexander'
            // becomes 'Alexa...'. The name must be non-null, since isEmpty is called on it.
            if (d.getRecvKolName().length() > nick_max_len) {
                recvName = d.getRecvKolName().substring(index, nick_max_len) + "...";
            }
            builder.append(context.getResources().getString(R.string.gift_banner_prefix, recvName));

            // The first character of the prefix is white and the rest, including the name, is
            // accent-colored and bold; index is always 0 here.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), index, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc655")), index + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), index + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        builder.append(context.getResources().getString(R.string.gift_banner_message_sendout));

        // This span covers only the final two characters of the builder after the send-out text is
        // appended.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = builder.length();
        // The count goes in as the raw string from the data, in the accent color and bold italic.
        builder.append(d.getNum());

        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc655")), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = builder.length();
        builder.append(context.getResources().getString(R.string.gift_banner_message_unit_and_name, d.getContent()));

        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc655")), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Copies the builder into a SpannableString, keeping its spans.
        return new SpannableString(builder);
    }


    /**
     * Takes the background level as a string, and an empty or null string means 0. Levels 1..4
     * pick one of four drawables: the star-war set when the show type equals STAR_WAR's code, and
     * the plain set otherwise. Any other level keeps the plain level-1 drawable. A non-numeric
     * string makes parseInt throw NumberFormatException.
     */
    @BindingAdapter(value = {"jalleraBannerBackgroundType", "jalleraBannerBgShowType"})
    public static void setBannerBackground(View layout, String bannerBackgroundType, int bannerShowType) {
        SinkLogger.info(TAG, "bannerBackgroundType=" + bannerBackgroundType + ",bannerShowType=" + bannerShowType);

        int type = 0;
        if (!TextUtils.isEmpty(bannerBackgroundType)) {
            type = Integer.parseInt(bannerBackgroundType);
        }

        int backgroundRes = R.drawable.gift_banner_bg_lv_1;
        if (bannerShowType == GiftBannerData.BannerType.STAR_WAR.getCode()) {
            switch (type) {
                case 1:
                    backgroundRes = R.drawable.gift_banner_starwar_bg_lv_1;
                    break;
                case 2:
                    backgroundRes = R.drawable.gift_banner_starwar_bg_lv_2;
                    break;
                case 3:
                    backgroundRes = R.drawable.gift_banner_starwar_bg_lv_3;
                    break;
                case 4:
                    backgroundRes = R.drawable.gift_banner_starwar_bg_lv_4;
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    backgroundRes = R.drawable.gift_banner_bg_lv_1;
                    break;
                case 2:
                    backgroundRes = R.drawable.gift_banner_bg_lv_2;
                    break;
                case 3:
                    backgroundRes = R.drawable.gift_banner_bg_lv_3;
                    break;
                case 4:
                    backgroundRes = R.drawable.gift_banner_bg_lv_4;
                    break;
            }
        }

        try {

            layout.setBackgroundResource(backgroundRes);
        } catch (OutOfMemoryError e) {
            SinkLogger.error(TAG, "oom:" + e);
        }
    }

    /**
     * Recomputes the packed level for a new count using the stored whole price; bind instead
     * divides the price by the count first. It also refreshes the label, the sizes and
     * currentLevel.
     */
    public void onNumberChanged(int number) {
        SinkLogger.info(TAG, "num=" + number + ",price=" + price);
        levelValue.set(calcLevelIndex(this.price, number));
    }

    @BindingAdapter(value = "jalleraWidgetBottomMargin")
    public static void setWidgetBottomMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.bottomMargin = margin;
        view.setLayoutParams(lp);
    }

    /**
     * Does nothing when the level type is empty or the parent is not a LinearLayout; otherwise it
     * sets the left margin to the dp value converted to pixels.
     */
    @BindingAdapter({"jalleraBannerLevelType", "jalleraBannerLevelMarginLeftDp"})
    public static void setLevelMarginLeft(View view, String bannerLevelType, int dp) {
        if (TextUtils.isEmpty(bannerLevelType)) {
            return;
        }

        if (!(view.getParent() instanceof LinearLayout)) {
            return;
        }

        int type = Integer.parseInt(bannerLevelType);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) DensityUtil.dp2px(view.getContext(), dp);
        view.setLayoutParams(lp);
    }

    /**
     * Sets price, currencyType and boundaries before calling calcLevelIndex, because that method
     * reads those fields rather than taking them as arguments.
     */
    public void bind(GiftBannerData d) {
        senderName.set(d.getNick());
        message.set(buildMessage(d));
        giftName.set(d.getIcon());
        comboText.set(d.getGiftImg());
        bannerType.set(d.getBannerShowType().getCode());
        sourceType = d.getGiftId();
        // The count string must parse as an int, and a zero count is treated as one so the
        // division below never divides by zero.
        int num = Integer.parseInt(d.getNum());
        if (num == 0) {
            num = 1;
        }
        this.price = d.getPrice();
        this.currencyType = d.getPayType().getValue();
        this.boundaries = d.getBoundary();
        // The total spend becomes (price / num) * (comboTotal * num) with integer division. For
        // example, price 100, num 3 and comboTotal 2 give 33 * 6 = 198.
        levelValue.set(calcLevelIndex(this.price / num, d.getComboTotal() * num));
    }


    /**
     * Gift id from the last bind, and -1 until then.
     */
    public int sourceType = -1;
    /**
     * Stored undivided; onNumberChanged and getLevel multiply it by their count directly.
     */
    public int price = 0;

    //支付类型
    public int currencyType = 1;

    /**
     * Returns the 1-based level for a combo count using the whole price. Because it goes through
     * calcLevelIndex, it also overwrites levelText, the size fields and currentLevel, but not
     * levelValue.
     */
    public int getLevel(int combo) {

        int level = (byte) ((calcLevelIndex(this.price, combo) >> 4) & 0x0f) + 1;
        SinkLogger.info(TAG, "getLevel= " + level);
        return level;
    }

    // returns the level in the high nibble and the power index in the low nibble
    private byte calcLevelIndex(int price, int number) {

        // Payment type 2 counts as gold. Gold keeps its boundaries unscaled, and below the first
        // boundary its total is divided by ten.
        boolean isGold = false;
        if (currencyType == 2) {
            isGold = true;
        }
        SinkLogger.info(TAG, "calc:price=" + price + ", num=" + number + ",isGold=" + isGold);
        // A null list is treated as empty, and if scaling yields no boundaries a single boundary
        // of 10 is used, so every branch below has at least one boundary.
        List<Integer> boundariesArr = boundaries == null ? new ArrayList<Integer>() : boundaries;
        List<Integer> boundary = scaleBoundaries(boundariesArr, isGold);
        if (EmptyUtil.isEmpty(boundary)) {
            SinkLogger.info(TAG, "empty boundary");
            Integer[] arr = {10};
            boundary = new ArrayList<>(1);
            Collections.addAll(boundary, arr);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("boundary:");
        for (Integer integer : boundary) {
            sb.append(integer).append(",");
        }
        SinkLogger.info(TAG, sb.toString());

        int totalPrice = price * number;
        int level = 0;
        int index = 0;

        int length = boundary.size();
        // There are three ranges. At or above the last boundary gives the top level and full power
        // 4; above the first boundary searches for the bracket the total falls in; anything else
        // is level 0. With the default [10], any total of 10 or more lands here as level 0, index
        // 4.
        if (totalPrice >= boundary.get(boundary.size() - 1)) {
            index = 4;
            level = boundary.size() - 1;
        } else if (totalPrice > boundary.get(0)) {
            for (int i = 0; i < length - 1; i++) {
                int lower = boundary.get(i);
                int higher = boundary.get(i + 1);
                if (totalPrice > lower && totalPrice <= higher) {
                    // Power rises across a bracket in five steps. Example with boundaries [10,
                    // 100, 1000] and total 55: the bracket is i=0, (int)(5*45/90) - 1 = 1, level
                    // is 1, and the returned byte is 0x11.
                    index = (int) ((5f * (totalPrice - lower)) / (higher - lower)) - 1;
                    if (index < 1) {
                        index = 0;
                    }
                    level = i + 1;
                    SinkLogger.info(TAG, "range found...");
                    break;
                }
            }
        } else {
            if (isGold) {
                // Gold totals are scaled down by ten first, so 60 becomes 6.
                totalPrice = totalPrice / 10;
            }

            // Below the first boundary, power is half the total minus one, so a total of 6 gives
            // 2; zero or negative results become 0.
            index = (int) ((0.5f) * totalPrice) - 1;
            if (index < 1) {
                index = 0;
            }
            level = 0;
        }
        // Clamps the power so it stays within the five image columns.
        if (index > 4) {
            index = 4;
        }

        SinkLogger.info(TAG, "level=" + level + ",index=" + index);

        // The label and currentLevel are 1-based, while level itself is 0-based.
        levelText.set(level + 1 + "");
        currentLevel = level + 1;

        // Sizes are stored in pixels, converted from dp values chosen per level; level 0 gets a
        // smaller number size and a larger tag size than the other levels.
        levelTextSize.set(DensityUtil.dp2px(context, getLevelTextSize(level)));
        textSize.set(DensityUtil.dp2px(context, getLevelIconSize(level)));
        numberTextSize.set(DensityUtil.dp2px(context, level == 0 ? 22 : 26));
        offsetY.set(DensityUtil.dp2px(context, getYOffset(level)));
        tagTextSize.set(DensityUtil.dp2px(context, level == 0 ? 20 : 15));
        bottomOffset.set(DensityUtil.dp2px(context, getBottomOffset(level)));

        // The top level overrides three of these sizes with larger ones, but only when there are
        // at least two boundaries, since level must exceed 0.
        if (level > 0 && level == boundary.size() - 1) {
            levelTextSize.set(DensityUtil.dp2px(context, 18.5f));
            textSize.set(DensityUtil.dp2px(context, 24.8f));
            numberTextSize.set(DensityUtil.dp2px(context, 29f));

        }

        // Packs the level into the high nibble and the power into the low nibble, so level 2 with
        // index 3 gives 0x23.
        return (byte) (((level) << 4) | index);
    }

    /**
     * Only non-gold lists whose last value is at least 50000 are scaled: each entry is divided by
     * ten into a new list, so [5000, 50000] becomes [500, 5000]. Any other list, including an
     * empty one, is returned as it came.
     */
    private List<Integer> scaleBoundaries(List<Integer> boundaries, boolean isGold) {
        if (boundaries == null || boundaries.size() == 0) {
            return boundaries;
        }

        int scale = 10;
        int max = boundaries.get(boundaries.size() - 1);
        if (!isGold && max >= 50000) {

            List<Integer> newList = new ArrayList<>(boundaries.size());
            for (Integer integer : boundaries) {
                newList.add(integer / scale);
            }
            return newList;
        }
        return boundaries;
    }

    /**
     * Returns the binding variable id under which the layout receives this view model.
     */
    public static int getBannerVersion() {
        return BR.viewModel;
    }

    /**
     * Set only by bind and null before it, which calcLevelIndex treats as no boundaries.
     */
    private List<Integer> boundaries;

    /**
     * Bottom offset in dp for levels 0..4; any other level gets 30.
     */
    private int getBottomOffset(int level) {

        int offY = 30;
        switch (level) {
            case 0:
                offY = 25;
                break;
            case 1:
                offY = 21;
                break;
            case 2:
                offY = 20;
                break;
            case 3:
                offY = 21;
                break;
            case 4:
                offY = 30;
                break;
        }
        return offY;
    }


    /**
     * Vertical offset in dp for levels 0..4; any other level gets -29.
     */
    private int getYOffset(int level) {
        int offY = -29;
        switch (level) {
            case 0:
                offY = -30;
                break;
            case 1:
                offY = -26;
                break;
            case 2:
                offY = -27;
                break;
            case 3:
                offY = -20;
                break;
            case 4:
                offY = -29;
                break;
        }
        return offY;
    }


    /**
     * Returns 25dp for every level.
     */
    private int getLevelIconSize(int level) {
        return 25;
    }


    /**
     * Returns 11.3 for level 0, 16.3 for levels 1..3, and 11 for any other level, including 4.
     */
    private float getLevelTextSize(int level) {

        float size = 11;
        switch (level) {
            case 0:
                size = 11.3f;
                break;
            case 1:
                size = 16.3f;
                break;

            case 2:
                size = 16.3f;
                break;
            case 3:
                size = 16.3f;
                break;
        }
        return size;
    }

    // The banner's binding (GiftBannerModuleGiftBannerBindingImpl) reads the fields and adapters under these names.
    public ObservableByte animState = levelValue;
    /**
     * Each alias is the same observable object as the field on its right, so a value set under one
     * name is seen under both. The aliases must stay after the originals, because field
     * initializers run in declaration order.
     */
    public ObservableField<SpannableString> name = message;
    public ObservableField<String> avatarUrl = giftName;
    public ObservableField<String> background = levelText;
    public ObservableInt backgroundStyle = bannerType;
    public ObservableInt iconSize = textSize;
    public ObservableInt iconOffset = offsetY;
    public ObservableInt effectOffset = bottomOffset;
    public ObservableInt effectSize = numberTextSize;
    public ObservableInt priceState = levelTextSize;
    public ObservableInt giftStyle = tagTextSize;

    /**
     * The light, combo and icon animation states all decode the packed byte the same way through
     * setBannerPowerLevel.
     */
    public static void setLightAnimState(View view, byte level) {
        setBannerPowerLevel(view, level);
    }

    public static void setComboAnimState(View view, byte level) {
        setBannerPowerLevel(view, level);
    }

    public static void setIconAnimState(View view, byte level) {
        setBannerPowerLevel(view, level);
    }

    public static void setBackground(View view, String bannerBackgroundType, int bannerShowType) {
        setBannerBackground(view, bannerBackgroundType, bannerShowType);
    }

    /**
     * Icon offset becomes a top margin and effect offset a bottom margin, so both need
     * RelativeLayout params.
     */
    public static void setIconOffset(View view, int margin) {
        setWidgetTopMargin(view, margin);
    }

    public static void setEffectOffset(View view, int margin) {
        setWidgetBottomMargin(view, margin);
    }

    /**
     * Square size in pixels.
     */
    public static void setIconSize(View view, int size) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = size;
        lp.height = size;
        view.setLayoutParams(lp);
    }

    /**
     * Effect size reuses the square sizing, so width and height are set alike.
     */
    public static void setEffectSize(View view, int size) {
        setIconSize(view, size);
    }

    /**
     * Text size in pixels of the view, or of every text inside it; other views are left as they are.
     */
    public static void setPriceState(View view, int textSize) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks nested groups depth-first, so a TextView at any depth gets the size.
            for (int i = 0; i < group.getChildCount(); i++) {
                setPriceState(group.getChildAt(i), textSize);
            }
        }
    }

    /**
     * The message and gift styles use the same text-size walk.
     */
    public static void setMessageStyle(View view, int textSize) {
        setPriceState(view, textSize);
    }

    public static void setGiftStyle(View view, int textSize) {
        setPriceState(view, textSize);
    }

}
