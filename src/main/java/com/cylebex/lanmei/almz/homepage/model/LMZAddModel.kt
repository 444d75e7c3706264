package com.cylebex.lanmei.almz.homepage.model

import com.norveza.beyond.model.IModel

/**
 * 主页，相册中新增的model对应
 */
class LMZAddModel : IModel
