#!/usr/bin/env bash
# Builds the module and its stand-ins and runs every test against a local MariaDB.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/mariadb-up.sh
exec mvn -B test
