/*
 * Holds one ObservableTransformer, using raw types, whose apply returns the upstream Observable
 * itself after a single side call.
 */
package com.belmera.trumptweets.di.module;

public final class PassThroughTransformer implements io.reactivex.ObservableTransformer {
    /**
     * The private constructor makes this field the only instance.
     */
    public static final PassThroughTransformer instance = new PassThroughTransformer();

    private PassThroughTransformer() {
        super();
    }

    // Hands the upstream to DatabaseModule and returns it unchanged.
    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        DatabaseModule.asUpcast(upstream);
        return upstream;
    }
}
