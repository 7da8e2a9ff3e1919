/*
 * Runnable that, when run, detaches every child entity of the PhotoScene given at construction.
 */
package com.alvotro.cottoncandymaker.scenes;

class DetachChildrenTask
        implements Runnable {
    final PhotoScene owner;

    DetachChildrenTask(PhotoScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.detachChildren();
    }
}
