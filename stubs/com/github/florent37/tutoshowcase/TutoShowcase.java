package com.github.florent37.tutoshowcase;

/**
 * Stand-in for TutoShowcase (com.github.florent37.tutoshowcase, not served here). The app only
 * declares fields of its nested editor type and never sets or uses them.
 */
public class TutoShowcase {

    public static class ActionViewActionsEditor {
    }
}
