/*
 * Generic use case: execute takes one input of type M, and destroy ends its use.
 */
package com.cylebex.lanmei.common.usecase;

public interface IUseCase<M> {

    void execute(M m);

    void destroy();
}
