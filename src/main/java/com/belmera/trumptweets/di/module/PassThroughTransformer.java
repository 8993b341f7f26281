package com.belmera.trumptweets.di.module;

public final class PassThroughTransformer implements f.a.h_2 {
    /**
     * The single shared instance; the private constructor means no other can be made.
     */
    public static final PassThroughTransformer instance = new PassThroughTransformer();

    private PassThroughTransformer() {
        super();
    }

    // Hands the upstream to TransformerModule and returns it unchanged.
    @Override
    public final f.a.g_2 a(f.a.e_2 upstream) {
        TransformerModule.passThrough(upstream);
        return upstream;
    }
}
