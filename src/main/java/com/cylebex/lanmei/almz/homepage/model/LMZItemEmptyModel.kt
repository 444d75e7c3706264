package com.cylebex.lanmei.almz.homepage.model

import com.norveza.beyond.model.IModel

/**
 *
 *@Desc: item没有数据显示
 *
 */
class LMZItemEmptyModel : IModel {
    // 1=相册
    var type = 1
}
