package unnamed;

/** Priority levels, each a level value with a terminal flag. */
public class Priority {
  public static final Priority LEVEL_0 = new Priority(0, false);
  public static final Priority LEVEL_1_TERMINAL = new Priority(1, true);
  public static final Priority LEVEL_2 = new Priority(2, false);
  public static final Priority LEVEL_3_TERMINAL = new Priority(3, true);
  public static final Priority LEVEL_4 = new Priority(4, false);
  public static final Priority LEVEL_5_TERMINAL = new Priority(5, true);
  public static final Priority LEVEL_6 = new Priority(6, false);
  public static final Priority LEVEL_7_TERMINAL = new Priority(7, true);
  public static final Priority LEVEL_8 = new Priority(8, false);
  public static final Priority LEVEL_9_TERMINAL = new Priority(9, true);
  public static final Priority LEVEL_10 = new Priority(10, false);
  /**
   * Shares level 10 with LEVEL_10, so level alone does not tell these two apart.
   */
  public static final Priority LEVEL_10_TERMINAL = new Priority(10, true);
  /**
   * next() indexes this array by level + 1, so each entry from LEVEL_0 to LEVEL_10 must sit at the
   * index equal to its level. LEVEL_10.next() gives index 11, LEVEL_10_TERMINAL.
   */
  public static final Priority[] LEVELS =
      new Priority[] {
        Priority.LEVEL_0,
        Priority.LEVEL_1_TERMINAL,
        Priority.LEVEL_2,
        Priority.LEVEL_3_TERMINAL,
        Priority.LEVEL_4,
        Priority.LEVEL_5_TERMINAL,
        Priority.LEVEL_6,
        Priority.LEVEL_7_TERMINAL,
        Priority.LEVEL_8,
        Priority.LEVEL_9_TERMINAL,
        Priority.LEVEL_10,
        Priority.LEVEL_10_TERMINAL,
      };

  public final int level;
  public final boolean terminal;

  public Priority(int level, boolean terminal) {
    this.level = level;
    this.terminal = terminal;
  }

  /** Return true if the current instance can be ranked above the {@code other} instance. */
  public boolean precedes(Priority other) {
    // LEVEL_2 precedes LEVEL_3_TERMINAL, and LEVEL_10 precedes LEVEL_10_TERMINAL, but not the
    // reverse. LEVEL_9_TERMINAL precedes itself; any other terminal entry does not.
    return level < other.level
        // a lower level value comes first
        || (!this.terminal || LEVEL_9_TERMINAL == this) && level == other.level;
    // on an equal level value, a non-terminal priority or LEVEL_9_TERMINAL comes first
  }

  /** Returns the entry at index {@code level + 1}, or this instance if it is terminal. */
  public Priority next() {
    // A terminal entry never advances. LEVEL_2.next() is LEVEL_3_TERMINAL, which then stays put.
    if (terminal) {
      return this;
    }
    return Priority.LEVELS[level + 1];
  }
}
