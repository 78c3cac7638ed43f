package unnamed;

/** Interface to receive toggle state changes */
public interface ToggleAware extends Toggleable {
  /**
   * Receives the new state, with isOn true when switched on.
   */
  public interface Listener {
    void onToggled(boolean isOn);
  }
}
