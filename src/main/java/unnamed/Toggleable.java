package unnamed;

/** Something that can be switched on and off; see ToggleAware. */
public interface Toggleable {
}
