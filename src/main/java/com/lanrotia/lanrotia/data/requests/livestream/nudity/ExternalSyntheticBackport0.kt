package com.lanrotia.lanrotia.data.requests.livestream.nudity
