// Stand-in for the Unity SCAR signals collector, which fills the storage it is given.
package com.unity3d.scar.adapter.common;

public final class SignalsCollector {
    public final SignalsStorage<?> storage;

    public SignalsCollector(SignalsStorage<?> storage) {
        this.storage = storage;
    }
}
