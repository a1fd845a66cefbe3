// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm;

/**
 * The store of a module's named locks. This module's code holds no lock statement, so the store
 * is only created.
 */
public class BLockStore {
}
