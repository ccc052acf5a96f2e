/*
 * SparseArray that can be written with Java serialization. On writing, each key and value pair
 * becomes a two-element Object array and the pairs are written as one array. On reading, they are
 * appended back into the map. toString lists the pairs as "key=value; ".
 */
package com.zallero.utils;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableSparseArray<E> extends SparseArray<E> implements Serializable {

    private static final long serialVersionUID = 0;

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // The stream must hold the pair array written by writeObject; any other object fails the
        // cast.
        Object[] array = (Object[]) stream.readObject();

        for (int i = array.length - 1; i >= 0; i--) {
            Object[] tuple = (Object[]) array[i];
            // append keeps keys sorted even when they arrive in descending order, as they do with
            // this backward loop.
            append((Integer) tuple[0], (E) tuple[1]);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Every value must itself be serializable, or writing the array fails.
        Object[] array = new Object[size()];

        for (int i = array.length - 1; i >= 0; i--) {
            array[i] = new Object[] { keyAt(i), valueAt(i) };
        }

        stream.writeObject(array);
    }

    @Override
    public String toString() {
        String result = "";
        for (int i = 0; i < size(); i++) {
            // Keys 1 and 3 mapped to "a" and "b" give "1=a; 3=b; "; an empty array gives "".
            result += keyAt(i) + "=" + valueAt(i) + "; ";
        }

        return result.toString();
    }
}
