package com.vk.lists.pagesize

import kotlin.math.min

class StagedPageSize private constructor(
    private val initialPageSize: Int,
    private val maxPageSize: Int,
    private val stages: List<Stage>
) : BasePageSize(initialPageSize) {

    override fun getPageSize(): Int {
        var nextLength = stages[0].length
        var stageIndex = 0
        // A count of 7 with stages of 5, 5, 5 and 5 stops at the second stage, since 7 exceeds 5
        // but not 10.
        while (nextLength < getCount() && stageIndex < stages.size - 1) {
            stageIndex++
            nextLength += stages[stageIndex].length
        }
        // With 20 and a max of 50, the third stage gives 40 while the fourth gives 60, which is
        // capped to 50.
        return min(maxPageSize, (initialPageSize * stages[stageIndex].multiplier).toInt())
    }

    // Stages consist of different multipliers for certain counts.
    // While the count is within a stage, initialPageSize * multiplier of that stage
    // is returned; after the last stage its multiplier stays. The result never
    // exceeds maxPageSize. By default stages look this way:
    // first 5 - initialPageSize * 1.0f
    // next 5 - initialPageSize * 1.5f
    // next 5 - initialPageSize * 2.0f
    // next 5 and later - initialPageSize * 3.0f
    data class Stage(val length: Int, val multiplier: Float)

    class Builder {
        private val stages = ArrayList<Stage>()

        fun addStage(length: Int, multiplier: Float) = apply {
            stages.add(Stage(length, multiplier))
        }

        /**
         * Each call inserts another 1.0 stage into the same list, so one builder should be built
         * only once.
         */
        fun build(
            initialPageSize: Int,
            maxPageSize: Int,
            initialStageLength: Int
        ): StagedPageSize {
            // The 1.0 stage is inserted first, so stages[0] always exists for getPageSize, even
            // when no stages were added.
            stages.add(0, Stage(length = initialStageLength, multiplier = 1.0f))
            return StagedPageSize(initialPageSize, maxPageSize, stages)
        }
    }

    companion object {
        @JvmStatic
        fun create(pageSize: Int, maxPageSize: Int): StagedPageSize {
            return Builder()
                .addStage(length = 5, multiplier = 1.5f)
                .addStage(length = 5, multiplier = 2.0f)
                .addStage(length = 5, multiplier = 3.0f)
                .build(pageSize, maxPageSize, initialStageLength = 5)
        }
    }
}
