/*
 * Declares suspending stage and flag updates of a SuperRedInfo, each given a remark.
 */
package com.yb.red.interfaces

import com.yb.red.bean.SuperRedInfo

/**
 * 红包信息的更新，返回新的信息，失败时返回null
 */
interface SuperRedInfoDelegate {
    suspend fun updateStage(info: SuperRedInfo, remark: String): SuperRedInfo?

    suspend fun changeFlag(info: SuperRedInfo, remark: String): SuperRedInfo?
}
