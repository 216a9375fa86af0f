/*
 * Self-typed cloneable base whose field d holds a transition factory that starts as
 * NoAnimation.noAnimationFactory; clone and a both return a shallow copy, a typed as CHILD, and a
 * clone failure surfaces as RuntimeException.
 */
package com.bumptech.glide;

import app.image.NoAnimation;
import app.image.TransitionFactory;

public abstract class o_2<CHILD extends o_2<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public TransitionFactory<? super TranscodeType> d = NoAnimation.noAnimationFactory;

    @Override
    public final Object clone() {
        try {
            return (o_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final CHILD a() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
