package Tools;

/**
 * Counts down while running. start() starts or resumes it and pause() stops it; both may be
 * called every frame.
 */
public class CountdownTimer {
	long surplus;
	long startedAt;
	boolean running;

	public CountdownTimer(long millis) {
		surplus = millis;
	}

	public void start() {
		if (!running) {
			startedAt = System.currentTimeMillis();
			running = true;
		}
	}

	public void pause() {
		if (running) {
			surplus = getSurplusMillis();
			running = false;
		}
	}

	public long getSurplusMillis() {
		if (!running) {
			return surplus;
		}
		return Math.max(0, surplus - (System.currentTimeMillis() - startedAt));
	}
}
