/*
 * A coroutine job the Java callbacks can cancel (Job's own no-argument cancel is hidden from Java).
 */
package jobs

import kotlinx.coroutines.Job

class CancelableJob(val job: Job) {
    fun cancel() = job.cancel()
}
