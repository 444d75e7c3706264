package com.cylebex.lanmei.almz.homepage.model

import com.norveza.beyond.model.IModel

/**
 * 主页，头尾部空白model对应
 */
class LMZEmptyModel : IModel
