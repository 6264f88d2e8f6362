package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm's list field type (see Realm): a list with first(). */
public class RealmList<E> extends ArrayList<E> {

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }
}
