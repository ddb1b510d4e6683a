package kr.co.draralia.webappalba.m;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
    /**
     * ActivityC implements this, so MainActivity is injected from its activity component.
     */
    void inject(MainActivity mainActivity);
}
