/*
 * Holds observable banner state for data binding: visibility, an enabled flag, plain text and a
 * hint that accepts styled text. Setters return the model so calls can be chained.
 */
package app.danmaku.copy;

import androidx.databinding.ObservableField;

public class RoomBannerViewModel {

  private ObservableField<Boolean> visible = new ObservableField<>();
  private ObservableField<Boolean> enabled = new ObservableField<>();
  private ObservableField<String> text = new ObservableField<>();

  private ObservableField<CharSequence> hint = new ObservableField<>();

  /**
   * Sets all four fields so bindings never see null; the banner starts hidden and disabled, with
   * empty text and hint.
   */
  public RoomBannerViewModel() {
    setVisible(false);
    setEnabled(false);
    setText("");
    setHint("");
  }

  public RoomBannerViewModel setEnabled(boolean enable) {
    this.enabled.set(enable);
    return this;
  }

  public RoomBannerViewModel setVisible(boolean visible) {
    this.visible.set(visible);
    return this;
  }

  public ObservableField<Boolean> getVisible() {
    return visible;
  }

  public ObservableField<String> getText() {
    return text;
  }

  public RoomBannerViewModel setText(String text) {
    this.text.set(text);
    return this;
  }

  public ObservableField<Boolean> getEnabled() {
    return enabled;
  }

  public RoomBannerViewModel setHint(CharSequence hint) {
    this.hint.set(hint);
    return this;
  }

  public ObservableField<CharSequence> getHint() {
    return hint;
  }
}
