/*
 * A fixed-capacity stack of weak references. put pushes at ++curPointer, get pops the top slot and
 * nulls it, and clearPool clears and nulls every slot and resets the pointer. Because entries are
 * weak, get can return null even when a slot was filled, if its object has been collected. get and
 * put are synchronized on the pool, but clearPool is not.
 */
package com.garnetor.mall.utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 弱引用对象池
 * 使用方式：
 * SimpleWeakObjectPool<T> objPool =new SimpleWeakObjectPool<T>();
 * objPool.put(item);
 */
public final class SimpleWeakObjectPool<T> {

    private final WeakReference<T>[] objsPool;
    /**
     * This is the index of the top filled slot, with -1 meaning the pool is empty. With size 5,
     * slots 0 to 4 can be filled.
     */
    private int curPointer=-1;
    private final int size;
    /**
     * 构建一个对象池
     *
     * @param size 对象池的容量，必须大于0
     */
    public SimpleWeakObjectPool(int size){
        this.size=size;
        // Array.newInstance builds a WeakReference array, because a generic array cannot be
        // created directly. The cast to WeakReference<T>[] is unchecked.
        objsPool=(WeakReference<T>[]) Array.newInstance(WeakReference.class,size);
    }

    /**
     * 构建一个对象池，容量默认为5
     */
    public SimpleWeakObjectPool(){
        this(5);
    }

    /**
     * 从对象池中获取一个对象，如果没有则返回null
     *
     * @return 对象
     */
    public synchronized T get(){
        if(curPointer==-1||curPointer>objsPool.length){
            return null;
        }
        // The referent may already have been collected, so res can be null. The slot is still
        // emptied and the pointer still moves down.
        T res=objsPool[curPointer].get();
        objsPool[curPointer]=null;
        curPointer--;
        return res;
    }

    /**
     * 放入一个对象到对象池中
     *
     * @param item 要放入的对象
     * @return 是否成功放入对象池
     */
    public synchronized boolean put(T item){
        // With size 5, after five puts curPointer is 4, and 4 >= 4 makes the sixth put return
        // false without storing anything.
        if(curPointer!=-1&&curPointer>=objsPool.length-1){
            return false;
        }
        objsPool[++curPointer]=new WeakReference<>(item);
        return true;
    }

    /**
     * 清空缓存池
     */
    public void clearPool() {
        for (int i=0;i<objsPool.length;i++){
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i]=null;
        }
        curPointer=-1;
    }

    /**
     * This returns the capacity given to the constructor, not how many objects are currently held.
     */
    public int size(){
        return objsPool==null?0:objsPool.length;
    }



}
