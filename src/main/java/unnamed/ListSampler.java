package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Picks a random subset of a list. */
public class ListSampler<T> {

    private final List<T> list;

    public ListSampler(List<T> list) {
        this.list = list;
    }

    /** count items in random order, without repeats; all of them when the list is shorter. */
    public List<T> sample(int count) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return copy.subList(0, Math.min(count, copy.size()));
    }
}
