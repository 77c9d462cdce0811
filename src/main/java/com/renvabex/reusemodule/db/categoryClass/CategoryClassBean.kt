package com.renvabex.reusemodule.db.categoryClass

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.renvabex.general.utils.UserUtils

/**
 * userId takes UserUtils.getId() at the moment each bean is built.
 */
@Entity
data class CategoryClassBean(
    @PrimaryKey var id: String = "",//分类id
    var name: String = "",//分类名称
    var type: Int = 0,//分类类型
    //创建人
    var userId: Int? = UserUtils.getId()
) {
    /**
     * Not a column: cId is never stored and reads back as 0.
     */
    @Ignore
    var cId = 0L
}
