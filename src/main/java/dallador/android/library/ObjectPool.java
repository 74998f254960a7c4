/*
 * Hands out reusable objects from a queue that the constructor prefills with size factory-made
 * ones; add returns objects for later reuse.
 */
package dallador.android.library;

import java.util.LinkedList;
import java.util.Queue;

public class ObjectPool<T> {

    public interface ObjectFactory<T> {
        T create();
    }

    private ObjectFactory<T> factory;
    private Queue<T> queue = new LinkedList<>();

    public ObjectPool(ObjectFactory<T> factory, int size) {
        this.factory = factory;

        for(int i = 0; i<size; i++) {
            queue.add(factory.create());
        }
    }

    public void add(T object) {
        queue.add(object);
    }

    public T take() {
        // An empty queue never fails: take falls back to a fresh factory object.
        return queue.size() > 0 ? queue.poll() : factory.create();
    }

}
