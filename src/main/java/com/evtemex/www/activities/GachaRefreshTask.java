package com.evtemex.www.activities;

/**
 * Runnable that calls requestShare(2) on the activity held by its MomentsShareListener owner.
 */
class GachaRefreshTask implements Runnable {
	final MomentsShareListener owner;

	GachaRefreshTask(MomentsShareListener owner) {
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.activity.requestShare(2);
	}
}
