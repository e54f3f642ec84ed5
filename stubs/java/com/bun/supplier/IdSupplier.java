// Stand-in for the MSA OAID (miit mdid) SDK (not served by any registry): lets the app's calls run; no real service.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
