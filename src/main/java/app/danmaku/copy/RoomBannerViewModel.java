package app.danmaku.copy;

import androidx.databinding.c0;

public class RoomBannerViewModel {

  private c0<Boolean> visible = new c0<>();
  private c0<Boolean> enabled = new c0<>();
  private c0<String> text = new c0<>();

  private c0<CharSequence> hint = new c0<>();

  /**
   * Every field starts with a value (hidden, disabled, empty text and hint), so nothing reads an
   * unset field before the first setter call.
   */
  public RoomBannerViewModel() {
    setVisible(false);
    setEnabled(false);
    setText("");
    setHint("");
  }

  /**
   * Setters return this so calls can be chained.
   */
  public RoomBannerViewModel setEnabled(boolean enable) {
    this.enabled.a(enable);
    return this;
  }

  public RoomBannerViewModel setVisible(boolean visible) {
    this.visible.a(visible);
    return this;
  }

  public c0<Boolean> getVisible() {
    return visible;
  }

  public c0<String> getText() {
    return text;
  }

  public RoomBannerViewModel setText(String text) {
    this.text.a(text);
    return this;
  }

  public c0<Boolean> getEnabled() {
    return enabled;
  }

  public RoomBannerViewModel setHint(CharSequence hint) {
    this.hint.a(hint);
    return this;
  }

  public c0<CharSequence> getHint() {
    return hint;
  }
}
