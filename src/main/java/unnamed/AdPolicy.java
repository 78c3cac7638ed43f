package unnamed;

/** A switch that blocks ads (AdManager.adPolicy). */
public interface AdPolicy {
    boolean isBlocked();
}
