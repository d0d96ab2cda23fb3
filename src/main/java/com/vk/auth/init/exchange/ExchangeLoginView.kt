/*
 * View contract for exchange login, adding nothing to CarouselView.
 */
package com.vk.auth.init.exchange

import com.vk.auth.init.carousel.CarouselView

interface ExchangeLoginView : CarouselView
