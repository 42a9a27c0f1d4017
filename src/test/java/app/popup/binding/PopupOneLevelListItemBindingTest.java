/*
 * Checks the binding for the one-level popup list item. PopupDataBinderMapper turns an inflated
 * root into a PopupOneLevelListItemBinding, whose label shows the bound TagViewModel's tagName.
 * Changes to the observable name reach the label only when the main looper runs, and only for the
 * item currently bound. A root carrying a tag for another layout is refused with an exception.
 */
package app.popup.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.popup.binding.impl.PopupOneLevelListItemBinding;

import com.tencent.qgame.presentation.widget.capsule.popup.TagViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupOneLevelListItemBindingTest {

    /**
     * The same id is used both to inflate the layout and to pick the binder in the mapper.
     */
    private final int layout = ResourceIds.LayoutIds.popup_one_level_list_item;

    private View inflate() {
        // Inflated with no parent, so the returned view is the layout's own top view that the
        // mapper receives.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false);
    }

    @Test
    public void labelShowsTheTagNameAndFollowsItOnTheMainLooper() {
        View root = inflate();
        PopupOneLevelListItemBinding binding =
                (PopupOneLevelListItemBinding) new PopupDataBinderMapper().getDataBinder(null, root, layout);
        TagViewModel first = new TagViewModel();
        first.tagName.set("Strategy");

        binding.setItem(first);
        // The binding applies its values in posted work; idling the paused main looper runs that
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Strategy", binding.label.getText().toString());
        // The mapper registers the binding on the root, so DataBindingUtil finds the same object.
        assertSame(binding, DataBindingUtil.getBinding(root));

        first.tagName.set("Casual");
        // Right after the change the label still shows the old name, because the rebind stays
        // pending until the looper runs.
        assertEquals("Strategy", binding.label.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Casual", binding.label.getText().toString());

        // once another item is bound, the first one's changes no longer reach the label
        TagViewModel second = new TagViewModel();
        second.tagName.set("Racing");
        binding.setVariable(BR.tagData, second);
        // executePendingBindings applies the new item at once; after that, changes to the first
        // item no longer reach the label.
        binding.executePendingBindings();
        first.tagName.set("Puzzle");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Racing", binding.label.getText().toString());
    }

    @Test
    public void aRootWithAnotherTagIsRefused() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // A tag that names a different layout.
        root.setTag("layout/popup_one_level_list_0");
        try {
            new PopupDataBinderMapper().getDataBinder(null, root, layout);
            fail();
        } catch (IllegalArgumentException expected) {
            // The message names the expected layout and echoes the tag that was received.
            assertEquals("The tag for popup_one_level_list_item is invalid. Received: layout/popup_one_level_list_0",
                    expected.getMessage());
        }
    }
}
