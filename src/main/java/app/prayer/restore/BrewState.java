/*
 * An enum of three values, NONE, BREWING and RESTORING, with no fields or behaviour.
 */
package app.prayer.restore;

public enum BrewState
{
    NONE,
    BREWING,
    RESTORING
}
