package kr.co.draralia.webappalba.m;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AlbaHeavenApplication_GeneratedInjector {
    /**
     * SingletonC extends this interface, so the application is injected from the singleton
     * component.
     */
    void inject(AlbaHeavenApplication albaHeavenApplication);
}
