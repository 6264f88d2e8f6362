package io.realm;

import java.util.List;

/** Stand-in for Realm's query (see Realm): the objects of one class, in the order they were stored. */
public class RealmQuery<E extends RealmObject> {
    private final List<E> results;

    RealmQuery(List<E> results) {
        this.results = results;
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }
}
