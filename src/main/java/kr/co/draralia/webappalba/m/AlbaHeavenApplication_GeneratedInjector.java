/*
 * A Hilt entry point installed in the singleton component; through its one method, the
 * application-wide component injects the fields of an AlbaHeavenApplication instance.
 */
package kr.co.draralia.webappalba.m;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AlbaHeavenApplication.class
)
@GeneratedEntryPoint
public interface AlbaHeavenApplication_GeneratedInjector {
    void injectAlbaHeavenApplication(AlbaHeavenApplication albaHeavenApplication);
}
