/*
 * Declares one no-argument hook, onComplete, that implementers receive when work finishes.
 */
package com.jaltaren.app;

/**
 * 业务逻辑完成之后的回调函数
 *
 */
public interface Callback {
	public void onComplete();
}
