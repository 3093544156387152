/*
 * Creates one process-wide ThreadPoolExecutor on first use and hands Runnables to it. getInstance
 * uses double-checked locking on a volatile field, so concurrent first calls still build only one
 * instance.
 */
package com.fenlalix.utility;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
	private static volatile ThreadPoolHelper instance = null;
	private static final int CORE_POOL_SIZE = 5;
	private static final int MAX_POOL_SIZE = 8;
	private static final int KEEP_ALIVE_TIME = 0;

	private ThreadPoolExecutor executor = null;


	@SuppressLint("NewApi")
	private ThreadPoolHelper(){
		if(executor == null){
			BlockingQueue<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<Runnable>();
			// Because the deque is unbounded, the pool never grows past its five core threads:
			// extra tasks wait in the queue, and the maximum size and keep-alive never come into
			// play.
			executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,linkedBlockingDeque );
		}
	}



	public final void execute(Runnable runnable) {
		executor.execute(runnable);
	}

	private void shutdown() {
		executor.shutdown();
	}



	public static ThreadPoolHelper getInstance() {
		if(ThreadPoolHelper.instance == null){
			synchronized (ThreadPoolHelper.class) {
				if (instance == null) {
					instance = new ThreadPoolHelper();
				}
			}
		}
		return instance;
	}

}
