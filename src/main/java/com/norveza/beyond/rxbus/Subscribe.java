package com.norveza.beyond.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method of an object registered on {@link RxBus} as a receiver of events.
 * With a code it receives what is posted with {@code post(code, event)}; without one it receives
 * what is posted with {@code post(event)} when the event is of its argument's type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    int NO_CODE = -1;

    int code() default NO_CODE;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
