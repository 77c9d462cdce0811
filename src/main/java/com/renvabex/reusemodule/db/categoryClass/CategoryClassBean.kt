package com.renvabex.reusemodule.db.categoryClass

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renvabex.general.utils.UserUtils

/**
 * userId takes UserUtils.getId() at the moment each bean is built.
 */
@Entity
data class CategoryClassBean(
    var id: String = "",//分类id
    var name: String = "",//分类名称
    var type: Int = 0,//分类类型
    //创建人
    var userId: Int? = UserUtils.getId()
) {
    // 主键自增，同一分类可按用户各存一份
    @PrimaryKey(autoGenerate = true)
    var cId = 0L
}
