/*
 * Holds up to three optional animation builders plus the from and to states of a transition. a()
 * turns each present builder into a value and returns all three in one i0_2; an absent builder
 * leaves a null slot.
 */
package app.helpers;

import app.helpers.c0_2;
import app.helpers.e1_2;
import app.helpers.g0_2;
import app.helpers.g1_2;
import app.helpers.h0_2;
import app.helpers.i0_2;
import app.helpers.j0_2;
import app.helpers.k0_2;
import app.helpers.l0_2;
import app.helpers.m0_2;
import app.helpers.m1_2;
import app.helpers.q1_2;

public final class TransitionAnimations implements m1_2 {
    public final b1.w1_2.a_2 enterAnimation;
    public final b1.w1_2.a_2 exitAnimation;
    public final b1.w1_2 transitionController;
    public final e1_2 fromState;
    public final g1_2 toState;
    public final b1.w1_2.a_2 popExitAnimation;

    public TransitionAnimations(b1.w1_2.a_2 enter, b1.w1_2.a_2 exit, b1.w1_2 transition, e1_2 from, g1_2 to, b1.w1_2.a_2 popExit) {
        this.enterAnimation = enter;
        this.exitAnimation = exit;
        this.transitionController = transition;
        this.fromState = from;
        this.toState = to;
        this.popExitAnimation = popExit;
    }

    /**
     * Enter uses g0_2 and h0_2 and exit uses j0_2 and k0_2, each built from fromState and toState;
     * the pop-exit value also gets the origin chosen below.
     */
    @Override
    public final i0_2 a() {
        b1.w1_2.a_2 enter = this.enterAnimation;
        e1_2 from = this.fromState;
        g1_2 to = this.toState;
        b1.w1_2.a_2.a_3 popExitValue = null;
        b1.w1_2.a_2.a_3 enterValue = enter != null ? enter.a(new g0_2(from, to), new h0_2(from, to)) : null;
        b1.w1_2.a_2 exit = this.exitAnimation;
        b1.w1_2.a_2.a_3 exitValue = exit != null ? exit.a(new j0_2(from, to), new k0_2(from, to)) : null;
        s2.p1_2 origin;
        // While the transition's current state is PreEnter, the fromState origin wins and toState
        // is the fallback; in any other state toState is tried first. With neither origin set,
        // origin stays null.
        if (this.transitionController.a.a() == c0_2.PreEnter) {
            q1_2 fromOrigin = from.a().d;
            if (fromOrigin != null) {
                origin = new s2.p1_2(fromOrigin.b);
            } else {
                q1_2 toOrigin = to.a().d;
                origin = toOrigin != null ? new s2.p1_2(toOrigin.b) : null;
            }
        } else {
            q1_2 toOrigin = to.a().d;
            if (toOrigin != null) {
                origin = new s2.p1_2(toOrigin.b);
            } else {
                q1_2 fromOrigin = from.a().d;
                origin = fromOrigin != null ? new s2.p1_2(fromOrigin.b) : null;
            }
        }
        b1.w1_2.a_2 popExit = this.popExitAnimation;
        // origin is consumed only here, so it has no effect when popExit is null.
        if (popExit != null) {
            m0_2 originFactory = new m0_2(origin, from, to);
            popExitValue = popExit.a(l0_2.s, originFactory);
        }
        return new i0_2(enterValue, exitValue, popExitValue);
    }
}
