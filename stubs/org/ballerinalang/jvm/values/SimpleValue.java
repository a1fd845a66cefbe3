// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

/**
 * Marks a simple value held in a class of the runtime's own, such as a decimal.
 */
public interface SimpleValue {
}
